/*
 * Second stage of a fetch, run when the uploads query completes. It reads the games under the kept
 * upload, sets the fetch task's pending count to the number of games, then asks the shared mapper
 * for one ticket per game. If no upload was kept, it does nothing and OnFetchCompleteListener ends
 * the fetch. If the games read is empty, it ends the fetch at once.
 */
package app.firestore;

import c.e.d.r.w;
import c.e.d.r.x;

import java.util.ArrayList;

/**
 * Queries the games of the newest upload and hands each to the mapper.
 */
public class OnSecondaryFetchListener implements c.e.b.c.k.d_2<x> {

    public final TopPrizeQuery query;
    public final FirestoreFetchTask fetchTask;

    public OnSecondaryFetchListener(TopPrizeQuery query, FirestoreFetchTask fetchTask) {
        this.query = query;
        this.fetchTask = fetchTask;
    }

    @Override
    public void a(c.e.b.c.k.i_2<x> task) {
        if (query.newestUpload == null) {
            return;
        }
        // For example, upload id u2 gives LA/u2/games, and the mapper gets the same path.
        final String gameCollection = "LA/" + query.newestUpload.b() + "/games";

        c.e.d.r.j_2.c().a(gameCollection).a().a(new c.e.b.c.k.d_2<x>() {
            @Override
            public void a(c.e.b.c.k.i_2<x> gamesTask) {
                ArrayList<w> games = new ArrayList<>();
                // A failed read is treated like an empty one and ends the fetch with no tickets.
                if (gamesTask.d() && gamesTask.b() != null) {
                    for (w game : gamesTask.b()) {
                        games.add(game);
                    }
                }
                if (games.isEmpty()) {
                    fetchTask.onFirebaseFetchFinished();
                    return;
                }
                // Set before the first ticket, which may come back at once.
                fetchTask.pendingCount.set(games.size());
                for (w game : games) {
                    query.mapper.buildTicket(gameCollection, game, fetchTask);
                }
            }
        });
    }
}
