package app.firestore;

/**
 * What a fetch reports back to; the calls through it are made on FirestoreFetchTask.
 */
public interface FetchCallback {
}
