/*
 * One prize level's data, set either from a Firestore prize document or from a scraped prize row.
 */
package com.mnm.lottery;

/**
 * One prize level of a game.
 */
public class Prize {

    /**
     * Boxed, so it stays null when nothing sets it.
     */
    public Boolean eligibleForRedraw;

    public double prizeAmount;
    public double odds;
    /**
     * A percentage of the total: for example, 25 of 100 left gives 25.0 in the scraper test.
     */
    public double percentRemaining;

    public int totalPrizes;
    public int numClaimed;
    public int numRemaining;

    public void setNumClaimed(int numClaimed) {
        this.numClaimed = numClaimed;
    }

    public void setNumRemaining(int numRemaining) {
        this.numRemaining = numRemaining;
    }

    public void setTotalPrizes(int totalPrizes) {
        this.totalPrizes = totalPrizes;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public void setPrizeAmount(double prizeAmount) {
        this.prizeAmount = prizeAmount;
    }
}
