/*
 * Ends a fetch early: once the uploads query completes, it checks the shared TopPrizeQuery and, if
 * no upload was kept there, tells the fetch task it is finished.
 */
package app.firestore;

import c.e.d.r.x;

/**
 * Ends the fetch with the empty list when no complete upload was found.
 */
public class OnFetchCompleteListener implements c.e.b.c.k.d_2<x> {

    public final TopPrizeQuery query;
    public final FirestoreFetchTask fetchTask;

    public OnFetchCompleteListener(TopPrizeQuery query, FirestoreFetchTask fetchTask) {
        this.query = query;
        this.fetchTask = fetchTask;
    }

    @Override
    public void a(c.e.b.c.k.i_2<x> task) {
        // OnTopPrizeFetchListener must already have run for the same query; with an upload kept,
        // the end is left to the games read.
        if (query.newestUpload == null) {
            fetchTask.onFirebaseFetchFinished();
        }
    }
}
