/*
 * Holds the tag for where a ticket list came from; FIREBASE_FETCH is its only value.
 */
package com.mnm.network.services;

public class LotteryTicketService {

    /**
     * Where a list of tickets came from.
     */
    public enum FetchType {
        FIREBASE_FETCH
    }
}
