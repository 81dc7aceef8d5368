package app.firestore;

import android.util.Log;

import c.e.b.c.k.k_2;
import c.e.d.r.h0.f0;
import c.e.d.r.v;
import c.e.d.r.x;

import app.lotto.data.results.ResultsHandler;

import com.mnm.lottery.LottoTicket;
import com.mnm.network.services.LotteryTicketService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the top-prize query and collects one LottoTicket per finished prize fetch; the
 * ResultsHandler gets the list once pendingCount is zero or below.
 */
public class FirestoreFetchTask implements Runnable, FetchCallback {

    /**
     * Static, so all instances share one list; each run() replaces it with a new empty list.
     */
    public static ArrayList<LottoTicket> tickets;

    public ResultsHandler callback;

    // Thread-safe counter for keeping track of Firestore fetch requests.
    public AtomicInteger pendingCount;

    public Date lastDrawDate;

    public FirestoreFetchTask(ResultsHandler callback) {
        this.callback = callback;
    }

    public void onTopPrizeFetchFinished(LottoTicket game, FetchCallback finalListener) {

        Log.d("FirestoreFetchRunnable", "onTopPrizeFetchFinished() called. Game: " + game + "\n" +
                " ticketList is null? " + (tickets == null));

        pendingCount.decrementAndGet();

        // A null game still counts as finished and still lowers pendingCount; it is just not
        // added.
        if (tickets != null && game != null) {
            Log.d("FirestoreFetchRunnable", "onTopPrizeFetchFinished() - adding new game to list.");
            tickets.add(game);
        }

        // The test is <= 0, so the final listener also fires if the count drops below zero.
        if (pendingCount.get() <= 0) {
            Log.d("FirestoreFetchRunnable", "gameCount <= 0. Call final listener.");

            // At this point we know that there are no more fetch tasks pending, so we
            // can send back the completed list of lotto tickets.
           ((FirestoreFetchTask) finalListener).onFirebaseFetchFinished();
        }
    }

    @Override
    public void run() {
        // The list and counter are reset on every run, so tickets gathered by an earlier run are
        // dropped.
        tickets = new ArrayList<>();

        pendingCount = new AtomicInteger(0);

        // The first step in fetching the LottoTicket data from Firestore is to query the top
        // prize data.
        TopPrizeQuery query = new TopPrizeQuery();

        // Query Firestore for the most recent series of top prize data.
        v baseQuery = c.e.d.r.j_2.c().a("LA").a("uploadComplete", true).a("buildType", "release")
                .a("databaseVersion", 2).a("fetchTime", v.a_2.DESCENDING);
        f0 baseCore = baseQuery.a;
        // Same query, limited to the first three results.
        f0 limitedCore = new f0(baseCore.e, baseCore.f, baseCore.d, baseCore.a, 3L, f0.a_2.LIMIT_TO_FIRST,
                baseCore.i, baseCore.j);
        c.e.b.c.k.i_2<x> fetchTask = new v(limitedCore, baseQuery.b).a();
        fetchTask.a(new OnTopPrizeFetchListener(query, this));

        fetchTask.a(k_2.a, new OnSecondaryFetchListener(query, this));

        fetchTask.a(new OnFetchCompleteListener(query, this));
    }

    public void onFirebaseFetchFinished() {

        Log.d("FirestoreFetchRunnable", "onFirebaseFetchFinished() called. LottoTicketList Size: "
                + tickets.size());

        // get date out in correct format (MM-dd-yyyy) and pass to the results handler:
        callback.handleResults(tickets,
                (lastDrawDate == null) ? "" : new SimpleDateFormat("MM-dd-yyyy").format(lastDrawDate),
                LotteryTicketService.FetchType.FIREBASE_FETCH);
    }

}
