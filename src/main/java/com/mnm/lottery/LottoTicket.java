/*
 * Plain data holder, filled field by field either from Firestore documents or from scraped pages;
 * nothing is checked, and the public fields and setters are both used.
 */
package com.mnm.lottery;

import java.util.ArrayList;
import java.util.Date;

/**
 * One scratch-off game: its top-prize data and its prizes.
 */
public class LottoTicket {

    public Date endDate;
    public Date releaseDate;
    public Date lastDayToClaim;

    public String gameName;
    public String imageUrl;
    /**
     * The game page link from the listing row, such as /games/1501.
     */
    public String secondaryUrl;

    /**
     * The tests expect -1 here when a game's document lacks the number or price.
     */
    public int gameNumber;
    public int gamePrice;
    public int numPrizesRemaining;

    public double overallOdds;
    public double topPrizeOdds;

    /**
     * Null until filled; after a fetch, the tests find the prizes sorted by amount, highest first.
     */
    public ArrayList<Prize> prizes;

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setGameNumber(int gameNumber) {
        this.gameNumber = gameNumber;
    }

    public void setGamePrice(int gamePrice) {
        this.gamePrice = gamePrice;
    }

    public void setOverallOdds(double overallOdds) {
        this.overallOdds = overallOdds;
    }
}
