/*
 * Checks what FirestoreFetchTask hands its handler. Uploads are written straight into the shared
 * store, and fetch() records the tickets and date of each call. The single test first sees an
 * incomplete upload ignored, then the newer of two complete uploads chosen. Its games become
 * tickets, with prizes sorted by amount and absent fields given defaults.
 */
package app.firestore;

import static org.junit.Assert.assertEquals;

import c.e.d.r.j_2;

import com.google.firebase.Timestamp;
import com.mnm.lottery.LottoTicket;
import com.mnm.network.services.LotteryTicketService;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirestoreFetchTaskTest {

    private final List<ArrayList<LottoTicket>> results = new ArrayList<>();
    private final List<String> dates = new ArrayList<>();

    private void fetch() {
        // Every call checks the type; results and dates grow by one per call, so index 1 holds the
        // second fetch.
        new FirestoreFetchTask((tickets, date, type) -> {
            assertEquals(LotteryTicketService.FetchType.FIREBASE_FETCH, type);
            results.add(tickets);
            dates.add(date);
        }).run();
    }

    /**
     * month is zero-based, as in GregorianCalendar, so 1 means February and the date comes back as
     * 02-10-2026.
     */
    private static void upload(String id, boolean complete, int month) {
        j_2.c().a("LA").a(id).a(Map.of("uploadComplete", complete, "buildType", "release",
                "databaseVersion", 2L, "fetchTime", new Timestamp(new GregorianCalendar(2026, month, 10).getTime())));
        // Each upload gets a game g1 named after the upload id, so the ticket's name shows which
        // upload was chosen.
        j_2.c().a("LA/" + id + "/games").a("g1").a(Map.of("gameName", id, "gameNumber", 1501L, "overallOdds", 3.5));
    }

    /**
     * Prizes go under u2 only, the upload expected to win.
     */
    private static void prize(String game, String id, double amount) {
        j_2.c().a("LA/u2/games/" + game + "/prizes").a(id).a(Map.of("prizeAmount", amount, "odds", 10.0,
                "percentRemaining", 50.0, "numClaimed", 1L, "numRemaining", 2L, "totalTopPrizes", 3L));
    }

    @Test
    public void fetchGivesTheGamesOfTheNewestCompleteUpload() {
        // The store is one shared instance, so this fetch must run before the complete uploads are
        // written below.
        upload("u3", false, 2);
        fetch();
        // With only an incomplete upload, the handler still runs, with no tickets and an empty
        // date.
        assertEquals(0, results.get(0).size());
        assertEquals("", dates.get(0));

        upload("u1", true, 0);
        upload("u2", true, 1);
        prize("g1", "p1", 100.0);
        prize("g1", "p2", 5.0);
        prize("g1", "p3", 1000.0);
        // A second game with only an image, to show how absent fields come out.
        j_2.c().a("LA/u2/games").a("g2").a(Map.of("imageUrl", "https://cdn.test/b.png"));
        prize("g2", "p1", 50.0);
        fetch();

        assertEquals(2, results.size());
        assertEquals("02-10-2026", dates.get(1));
        ArrayList<LottoTicket> tickets = results.get(1);
        // Only u2's two games count; u1 is older and u3 is incomplete.
        assertEquals(2, tickets.size());
        LottoTicket full = tickets.get(0);
        assertEquals("u2 1501 3.5", full.gameName + " " + full.gameNumber + " " + full.overallOdds);
        assertEquals(3, full.prizes.size());
        // The prizes were written as 100, 5 and 1000 and come back as 1000, 100 and 5.
        assertEquals(1000.0, full.prizes.get(0).prizeAmount, 0);
        assertEquals(100.0, full.prizes.get(1).prizeAmount, 0);
        assertEquals(2, full.prizes.get(0).numRemaining);

        LottoTicket sparse = tickets.get(1);
        // An empty name and -1 for number, price and odds, because g2 has none of them.
        assertEquals(" -1 -1 -1.0", sparse.gameName + " " + sparse.gameNumber + " " + sparse.gamePrice + " "
                + sparse.overallOdds);
        assertEquals(1, sparse.prizes.size());
        assertEquals(50.0, sparse.prizes.get(0).prizeAmount, 0);
    }
}
