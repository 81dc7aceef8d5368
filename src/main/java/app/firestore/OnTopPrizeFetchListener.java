/*
 * Records the uploads query result in the shared TopPrizeQuery: its first document becomes
 * newestUpload, and that document's fetchTime becomes the fetch task's lastDrawDate, which the
 * later listeners rely on.
 */
package app.firestore;

import c.e.d.r.w;
import c.e.d.r.x;

import java.util.Iterator;

/**
 * Keeps the newest complete upload and its fetch time as the date of the data.
 */
public class OnTopPrizeFetchListener implements c.e.b.c.k.d_2<x> {

    public final TopPrizeQuery query;
    public final FirestoreFetchTask fetchTask;

    public OnTopPrizeFetchListener(TopPrizeQuery query, FirestoreFetchTask fetchTask) {
        this.query = query;
        this.fetchTask = fetchTask;
    }

    @Override
    public void a(c.e.b.c.k.i_2<x> task) {
        // On a failed or empty read, newestUpload keeps its null, so the fetch ends without
        // tickets.
        if (task.d() && task.b() != null) {
            // The uploads come newest first.
            Iterator<w> uploads = task.b().iterator();
            if (uploads.hasNext()) {
                query.newestUpload = uploads.next();
                fetchTask.lastDrawDate = query.newestUpload.e("fetchTime").toDate();
            }
        }
    }
}
