/*
 * State shared by one fetch's listeners: the upload OnTopPrizeFetchListener keeps and the mapper
 * that builds tickets from its games.
 */
package app.firestore;

import c.e.d.r.w;

/**
 * What the listeners of one top-prize query share.
 */
public class TopPrizeQuery {

    // The newest complete upload, or null while none was found.
    public w newestUpload;

    public final FirestoreTicketMapper mapper = new FirestoreTicketMapper();
}
