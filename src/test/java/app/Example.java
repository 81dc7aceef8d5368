/*
 * Runs both data paths end to end. It writes one upload with two games and their prizes, reporting
 * each write to UploadCompleteListener, then runs a FirestoreFetchTask whose handler prints what
 * it gets. Finally, it scrapes a listing row and a game page with LotteryScraper and prints the
 * filled ticket.
 */
package app;

import app.firestore.FirestoreFetchTask;
import app.firestore.PendingWriteCounter;
import app.firestore.UploadCompleteListener;
import app.scraper.LotteryScraper;

import c.e.d.r.j_2;

import com.google.firebase.Timestamp;
import com.mnm.lottery.LottoTicket;
import com.mnm.lottery.Prize;

import java.util.Date;
import java.util.Map;

import k.a.d.f_2;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How the app calls this code. Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // j_2.c() always gives the same store, so the writes below are what the fetch reads.
        j_2 store = j_2.c();
        PendingWriteCounter counter = new PendingWriteCounter();
        // Seven writes: the upload itself plus, for each of two games, the game and its two prizes
        // (1 + 2 × 3). The seventh completes the upload.
        counter.count.set(7);
        UploadCompleteListener listener = new UploadCompleteListener(counter, store, "upload1");
        // The upload starts with uploadComplete false, and the fetch skips it until the listener
        // has counted all seven writes.
        store.a("LA").a("upload1").a(Map.of("uploadComplete", false, "buildType", "release",
                "databaseVersion", 2L, "fetchTime", new Timestamp(new Date()))).a(listener);
        String[] names = {"Lucky 7s", "Gold Rush"};
        for (int game = 1; game <= 2; game++) {
            String path = "LA/upload1/games/g" + game;
            store.a("LA/upload1/games").a("g" + game).a(Map.of("gameName", names[game - 1], "gameNumber", 1500L + game)).a(listener);
            // Game 1 gives a $20 prize with 3100 of 5000 left, and game 2 gives $40 at the same
            // counts.
            store.a(path + "/prizes").a("p1").a(prize(20 * game, 12, 5000, 3100)).a(listener);
            // A top prize scaled by game: game 1 has $50000 with 1 of 4 left (25%), and game 2 has
            // $100000 with 2 of 4 left (50%).
            store.a(path + "/prizes").a("p2").a(prize(50000 * game, 250000, 4, game)).a(listener);
        }

        new FirestoreFetchTask((tickets, lastDrawDate, type) -> {
            System.out.println(type + ": " + tickets.size() + " tickets of " + lastDrawDate);
            tickets.forEach(Example::print);
        }).run();

        LotteryScraper scraper = new LotteryScraper();
        // Cells are read by position: #1503 gives the game number, the link gives the name and
        // secondaryUrl, and the fifth cell, 14, gives the prizes remaining.
        LottoTicket ticket = scraper.parseTicketRow(new f_2(Jsoup.parse("<table><tr><td>#1503</td><td>"
                + "<a href='/games/1503'>Cash Blast</a></td><td>$2</td><td></td><td>14</td><td></td><td>09/01/2026</td>"
                + "</tr></table>")).h("tr").f());
        // Fills the same ticket: the protocol-relative image gets https: in front, and "1 in
        // 480,000" gives topPrizeOdds 480000.0. The prize row has 4 total, 1 claimed and 3 left,
        // so 75% remain.
        scraper.onSecondaryPageFetched(new f_2(Jsoup.parse("<div id='content'><div class='scratch-off-images'>"
                + "<img class='scratch-off-image-front' data-desktop='//cdn.test/1503.png'></div></div>"
                + "<table><tr></tr><tr></tr><tr><td>Top prize</td><td>1 in 480,000</td></tr></table>"
                + "<table><tr><td>Released</td><td>09/01/26</td></tr></table><table><tr><th>Prize</th></tr>"
                + "<tr><td>$10,000</td><td>1 in 480,000</td><td>4</td><td>1</td><td>3</td></tr></table>")),
                ticket);
        System.out.println("Scraped " + ticket.secondaryUrl + " (" + ticket.imageUrl + ", top prize 1 in "
                + ticket.topPrizeOdds + "):");
        print(ticket);
    }

    /**
     * numClaimed and percentRemaining are derived: 5000 total with 3100 left gives 1900 claimed
     * and 62.0.
     */
    private static Map<String, Object> prize(double amount, double odds, long total, long remaining) {
        return Map.of("prizeAmount", amount, "odds", odds, "totalTopPrizes", total, "numRemaining", remaining,
                "numClaimed", total - remaining, "percentRemaining", 100.0 * remaining / total);
    }

    private static void print(LottoTicket ticket) {
        System.out.println("  #" + ticket.gameNumber + " " + ticket.gameName + ", " + ticket.prizes.size() + " prizes:");
        for (Prize prize : ticket.prizes) {
            // %.0f%% prints whole percents, such as 62%.
            System.out.printf("    $%.0f, 1 in %.1f: %d of %d left (%.0f%%)%n", prize.prizeAmount, prize.odds,
                    prize.numRemaining, prize.totalPrizes, prize.percentRemaining);
        }
    }
}
