/*
 * Builds LottoTicket data from scraped pages. parseTicketRow turns one listing row into a ticket
 * with its secondary page URL, and onSecondaryPageFetched later fills that same ticket from the
 * secondary page: image URL, then top prize odds, release date and prize rows from its tables in
 * that order. Parse failures are logged and leave the field as it was. The date formats are static
 * and shared by every instance.
 */
package app.scraper;

import android.util.Log;

import c.e.g.a1;

import app.lotto.base.BaseScraper;
import app.lotto.data.scraping.TicketScraper;
import app.lotto.data.source.repository.TicketRepository;

import com.mnm.lottery.LottoTicket;
import com.mnm.lottery.Prize;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import k.a.d.f_2;
import k.a.d.h_2;

public class LotteryScraper extends BaseScraper implements TicketScraper {

    public TicketRepository repository;

    /**
     * Static, yet assigned only in the constructor, so the static parse methods rely on a
     * LotteryScraper having been created; each new instance replaces both formats.
     */
    public static SimpleDateFormat dateFormat;
    public static SimpleDateFormat longDateFormat;

    public LotteryScraper() {

        Log.d("LotteryScraper", "Creating NEW instance of LotteryScraper LA");

        repository = new TicketRepository();
        dateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);

        longDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    }

    public static void parseReleaseDate(h_2 table, LottoTicket ticket) {

        if (ticket.releaseDate == null) {
            ArrayList<h_2> rows = table.h("tr");
            // The date sits in the second cell of the first row; an empty table throws here,
            // outside the try, and the exception reaches the caller.
            String releaseDateStr = rows.get(0).h("td").get(1).l();

            try {
                ticket.releaseDate = dateFormat.parse(releaseDateStr);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("LotteryScraper", ex.getMessage());
            }
        }


        // NOTE: Will only be filled in if firestore didn't have the release date.

    }

    public static void parsePrizeTable(h_2 table, LottoTicket ticket) {

        ArrayList<Prize> prizeList = new ArrayList<>();

        ArrayList<h_2> rows = table.h("tr");

        // Check that there are at least 2 rows displayed (header row and one prize row).
        if (a1.a(rows) && rows.size() >= 2) {

            // Index 0 is the header row, so parsing starts at 1.
            for (int i = 1; i < rows.size(); i++) {
                h_2 row = rows.get(i);
                Prize prize = null;

                try {
                    prize = new Prize();

                    ArrayList<h_2> cells = row.h("td");

                    // Everything but digits is stripped, so "$1,000" becomes "1000".
                    String prizeStr = cells.get(0).l().replaceAll("[^0-9]", "").trim();

                    // In case row is empty, just ignore
                    if (prizeStr.length() == 0)
                        continue;

                    prize.prizeAmount = Double.parseDouble(prizeStr);

                    String oddsString = cells.get(1).l();
                    // The value is taken after the first "in", so "1 in 2,500" gives 2500.0.
                    String cleanedOdds = oddsString.substring(oddsString.indexOf("in") + 2).
                            replaceAll(",", "").trim();
                    prize.odds = Double.parseDouble(cleanedOdds);

                    String totalStr = cells.get(2).l().replaceAll("[^0-9]", "");
                    String claimedStr = cells.get(3).l().replaceAll("[^0-9]", "");
                    String remainingStr = cells.get(4).l().replaceAll("[^0-9]", "");

                    // parseInt throws on an empty string, so a cell with no digits sends the whole
                    // row to the catch and the row is dropped.
                    int totalPrizes = Integer.parseInt(totalStr);
                    int claimed = Integer.parseInt(claimedStr);
                    int remaining = Integer.parseInt(remainingStr);

                    prize.totalPrizes = totalPrizes;
                    prize.numClaimed = claimed;
                    prize.numRemaining = remaining;

                    if (remaining == -1 || totalPrizes == -1) {
                        prize.percentRemaining = -1.0;
                    } else {
                        // The cast avoids integer division: 3 remaining of 12 gives 25.0.
                        prize.percentRemaining =  (remaining / (double)totalPrizes) * 100;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("LotteryScraper", e.getMessage());
                    // A row that failed to parse is skipped.
                    prize = null;
                }

                if (prize != null) {
                    prizeList.add(prize);
                }
            }
        }

        // Will only override if given a valid data list.
        if (a1.a(prizeList)) {
            // If no row parsed, the prizes the ticket already had are kept.
            ticket.prizes = prizeList;
        }

    }

    public LottoTicket parseTicketRow(h_2 row) {

        LottoTicket rv = new LottoTicket();

        ArrayList<h_2> cells = row.h("td");

        // The first link in the second cell is the secondary page; these cell reads have no try,
        // so a short or malformed row throws to the caller.
        rv.secondaryUrl = cells.get(1).h("a").f()
                .b("href");

        rv.gameNumber = Integer.parseInt(cells.get(0).l()
                .replaceAll("[^0-9]", "").trim());

        rv.gameName = cells.get(1).l();

        // The fifth cell holds the remaining prize count.
        rv.numPrizesRemaining = Integer.parseInt(cells.get(4).l().replaceAll("[^0-9]", "").trim());

        String releaseDateStr = cells.get(6).l();

        Date releaseDate;
        try {
            // Uses the four-digit year; an unparsable date leaves releaseDate null, which lets
            // parseReleaseDate fill it from the secondary page.
            releaseDate = longDateFormat.parse(releaseDateStr);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LotteryScraper", e.getMessage());
            releaseDate = null;
        }

        rv.releaseDate = releaseDate;

        Log.d("LotteryScraper", "Secondary page URL for ticket: " + rv.gameName +
                " is: " + rv.secondaryUrl);

        return rv;

    }


    public static void parseImageUrl(f_2 document, LottoTicket ticket) {

        try {
            h_2 imageTableElement = document.f("content")
                    .g("scratch-off-images")
                    .f();

            h_2 imageElement  = imageTableElement
                    .g("scratch-off-image-front").f();

            String url = imageElement.b("data-desktop");
            ticket.imageUrl = "https://" + url.substring(2);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LotteryScraper", e.getMessage());
        }

    }

    public static void parseTopPrize(h_2 table, LottoTicket ticket) {

        ArrayList<h_2> rows = table.h("tr");

        // The value is read from the third row, after the word "in".
        if (!a1.a(rows) || rows.size() < 3)
            return;

        try {
            ArrayList<h_2> cells = rows.get(2).h("td");
            String cellText = cells.get(1).l();

            // "1 in 250.5" gives 250.5; commas are dropped, so "1 in 1,000" gives 1000.0.
            ticket.topPrizeOdds = Double.parseDouble(
                    cellText.substring(cellText.indexOf("in") + 2).replaceAll(",", "").trim());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LotteryScraper", e.getMessage());

        }
    }


    public void onSecondaryPageFetched(f_2 document, LottoTicket ticket) {

        Log.d("LotteryScraper", "onSecondaryFetchTaskFinished() for game: " + ticket.gameName);

        try {
            parseImageUrl(document, ticket);

            ArrayList<h_2> tables = document.h("table");

            // The tables are read by position; with fewer than three, get throws, and the catch
            // below keeps whatever the earlier calls already set.
            if (a1.a(tables)) {
                parseTopPrize(tables.get(0), ticket);

                parseReleaseDate(tables.get(1), ticket);

                parsePrizeTable(tables.get(2), ticket);

        }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
