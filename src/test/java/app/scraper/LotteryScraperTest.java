/*
 * Checks LotteryScraper on small hand-written HTML. A listing row gives number, name, link,
 * remaining count and release date. A game page fills image, top-prize odds, release date and
 * prize rows. An unreadable date or prize row is skipped rather than failing the parse.
 */
package app.scraper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mnm.lottery.LottoTicket;
import com.mnm.lottery.Prize;

import java.util.Date;
import java.util.GregorianCalendar;

import k.a.d.f_2;
import k.a.d.h_2;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LotteryScraperTest {

    private final LotteryScraper scraper = new LotteryScraper();

    /**
     * Cells x and y are filler that no assertion reads; 1,234 carries a thousands comma, and
     * releaseDate goes in the last cell.
     */
    private static h_2 row(String releaseDate) {
        return new f_2(Jsoup.parse("<table><tr><td>#1501</td><td><a href='/games/1501'>Lucky 7s</a></td>"
                + "<td>$5</td><td>x</td><td>1,234</td><td>y</td><td>" + releaseDate + "</td></tr></table>")).h("tr").f();
    }

    /**
     * The top-prize odds sit in the first table's third row and the date is MM/dd/yy. The prize
     * table starts with a header row, and brokenRow is put between its two good rows.
     */
    private static f_2 page(String brokenRow) {
        return new f_2(Jsoup.parse("<div id='content'><div class='scratch-off-images'>"
                + "<img class='scratch-off-image-front' data-desktop='//cdn.test/1501.png'></div></div>"
                + "<table><tr></tr><tr></tr><tr><td>Top prize</td><td>1 in 1,000,000</td></tr></table>"
                + "<table><tr><td>Released</td><td>03/15/26</td></tr></table><table><tr><th>Prize</th></tr>"
                + "<tr><td>$1,000</td><td>1 in 3,500</td><td>100</td><td>75</td><td>25</td></tr>" + brokenRow
                + "<tr><td>$5</td><td>1 in 10</td><td>2,000</td><td>500</td><td>1,500</td></tr></table>"));
    }

    @Test
    public void listingRowGivesTheGame() {
        LottoTicket ticket = scraper.parseTicketRow(row("03/15/2026"));

        // 1,234 is read as 1234, with the comma dropped.
        assertEquals("1501 Lucky 7s /games/1501 1234", ticket.gameNumber + " " + ticket.gameName + " "
                + ticket.secondaryUrl + " " + ticket.numPrizesRemaining);
        // 03/15/2026 gives March 15, since GregorianCalendar's month 2 is zero-based.
        assertEquals(new GregorianCalendar(2026, 2, 15).getTime(), ticket.releaseDate);
    }

    @Test
    public void gamePageFillsTheTicket() {
        LottoTicket ticket = new LottoTicket();
        scraper.onSecondaryPageFetched(page(""), ticket);

        // The protocol-relative //cdn.test/1501.png gets https: put in front.
        assertEquals("https://cdn.test/1501.png", ticket.imageUrl);
        // From "1 in 1,000,000", only the number after "1 in" is kept.
        assertEquals(1000000.0, ticket.topPrizeOdds, 0);
        // The two-digit year 26 is read as 2026.
        assertEquals(new GregorianCalendar(2026, 2, 15).getTime(), ticket.releaseDate);
        assertEquals(2, ticket.prizes.size());
        Prize top = ticket.prizes.get(0);
        // Cells give amount, odds, total, claimed and remaining; percentRemaining is 100 × 25 /
        // 100 = 25.0.
        assertEquals("1000.0 3500.0 100 75 25 25.0", top.prizeAmount + " " + top.odds + " " + top.totalPrizes + " "
                + top.numClaimed + " " + top.numRemaining + " " + top.percentRemaining);
    }

    @Test
    public void badDatesAndRowsAreSkipped() {
        // "TBA" does not parse, and releaseDate is left null without an exception.
        assertNull(scraper.parseTicketRow(row("TBA")).releaseDate);

        LottoTicket ticket = new LottoTicket();
        Date known = new GregorianCalendar(2025, 0, 1).getTime();
        // The page's 03/15/26 only fills a missing date, so a date already set stays.
        ticket.releaseDate = known;
        // The "n/a" odds do not parse, so that row is dropped; the two good rows remain, with the
        // $5 one second.
        scraper.onSecondaryPageFetched(page("<tr><td>$50</td><td>n/a</td><td>1</td><td>0</td><td>1</td></tr>"), ticket);

        assertEquals(known, ticket.releaseDate);
        assertEquals(2, ticket.prizes.size());
        assertEquals(5.0, ticket.prizes.get(1).prizeAmount, 0);
    }
}
