/*
 * Holds one atomic count; the caller sets it to an upload's write total, and
 * UploadCompleteListener counts it down per successful write.
 */
package app.firestore;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The writes of an upload still pending; the caller sets it to the number of writes.
 */
public class PendingWriteCounter {

    public final AtomicInteger count = new AtomicInteger();
}
