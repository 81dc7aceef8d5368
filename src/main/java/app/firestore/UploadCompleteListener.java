/*
 * Counts down finished writes on a shared PendingWriteCounter and, once the count reaches zero,
 * sets "uploadComplete" to true on the docName document in the "LA" collection, the flag that
 * FirestoreFetchTask filters on. A write whose d() is false only logs and does not decrement, so
 * the flag then waits on further successful callbacks.
 */
package app.firestore;

import android.util.Log;

import c.e.d.r.h0.q0;
import c.e.d.r.j0.r.k_2;
import c.e.d.r.m0.m;
import c.e.d.r.m0.v;

public class UploadCompleteListener implements c.e.b.c.k.d_2<Void> {

    public final String docName;
    public final c.e.d.r.j_2 firestore;
    public final PendingWriteCounter pendingWrites;

    public UploadCompleteListener(PendingWriteCounter pendingWriteCount,
                                  c.e.d.r.j_2 firestore, String docName) {
        this.pendingWrites = pendingWriteCount;
        this.firestore = firestore;
        this.docName = docName;
    }

    @Override
    public void a(c.e.b.c.k.i_2<Void> writeTask) {
        if (writeTask.d()) {
            // decrementAndGet returns the new value, so only the callback that lands on zero
            // writes the flag; with a count of 3, the third successful callback does it.
            if (pendingWrites.count.decrementAndGet() == 0) {
                Log.d("FirestoreWriteHandler", "All writes completed successfully. Setting uploadComplete to TRUE");

                c.e.d.r.d_2 ref = firestore.a("LA").a(this.docName);

                // Set "uploadComplete" to true on the document.
                // No field/value pairs besides uploadComplete.
                q0 parsedUpdate = ref.b.f.b(v.a(1, "uploadComplete", true, new Object[0]));
                ref.b.h.a(parsedUpdate.a(ref.a, k_2.a(true))).a(m.a, v.c_4);
            }
        }
        else
            Log.d("FirestoreWriteHandler", "write task was NOT successful."
                    + writeTask.a());
    }
}
