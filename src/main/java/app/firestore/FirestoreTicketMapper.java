package app.firestore;

import c.e.d.r.v;
import c.e.d.r.w;
import c.e.d.r.x;
import c.e.g.a1;

import com.google.firebase.Timestamp;
import com.mnm.lottery.LottoTicket;
import com.mnm.lottery.Prize;

import java.util.ArrayList;

/**
 *  Class that maps Firestore task output to LottoTicket object.
 */
public class FirestoreTicketMapper {

    /**
     * The callback gets the ticket only after the prize query finishes, not when this method
     * returns.
     */
    public void buildTicket(String gameCollection, w document, FetchCallback callback) {

        // Map the lotto ticket data.
        final LottoTicket ticket = new LottoTicket();

        if (document != null) {

            // Each date keeps its default when its field is absent.
            Timestamp gameEndTimestamp = document.e("gameEndDate");
            if (gameEndTimestamp != null) {
                ticket.endDate = gameEndTimestamp.toDate();
            }

            Timestamp gameReleaseTimestamp = document.e("gameReleaseDate");
            if (gameReleaseTimestamp != null) {
                ticket.releaseDate = gameReleaseTimestamp.toDate();
            }

            Timestamp lastClaimTimestamp = document.e("gameLastDayToClaim");
            if (lastClaimTimestamp != null) {
                ticket.lastDayToClaim = lastClaimTimestamp.toDate();
            }

            ticket.setGameName(getStringField(document, "gameName"));
            ticket.setImageUrl(getStringField(document, "imageUrl"));

            ticket.setGameNumber(getIntField(document, "gameNumber"));
            ticket.setGamePrice(getIntField(document, "gamePrice"));

            // -1.0 marks missing odds, the same sentinel getIntField uses for missing integers.
            ticket.setOverallOdds(document.a("overallOdds") ?
                    document.b("overallOdds") : -1.0);
        }


        // Build the collection name for fetching all prize data under the top prize data.
        String collectionPath = a1.b(gameCollection, document.b());

        // Listen for firestore callback and map prize data for this LottoTicket.
        c.e.d.r.j_2.c().a(collectionPath)
                .a("prizeAmount", v.a_2.DESCENDING)
                .a().a(new c.e.b.c.k.d_2<x>() {
            @Override
            public void a(c.e.b.c.k.i_2<x> task) {
                // Parse and populate all prizes.
                ticket.prizes = parsePrizes(task);

                // At this point we know we've retrieved the lotto ticket data from Firestore
                // so we can call back to whoever is waiting for the task results.
                ((FirestoreFetchTask) callback).onTopPrizeFetchFinished(ticket, callback);
            }
        });

    }

    /**
     * Parses the prizes from firestore db
     */
    public final ArrayList<Prize> parsePrizes(c.e.b.c.k.i_2<x> task) {
        ArrayList<Prize> prizeList = new ArrayList<>();
        Prize prize;

        // A null or unsuccessful task yields an empty list.
        if (task != null && task.d()) {
            if (task.b() != null) {
                for (w document : task.b()) {

                    // A null document still adds a Prize with default values, so the list has one
                    // entry per document.
                    prize = new Prize();
                    if (document != null) {
                        prize.eligibleForRedraw = document.a("eligibleForRedraw",
                                Boolean.class);

                        prize.setNumClaimed(getIntField(document, "numClaimed"));
                        prize.setNumRemaining(getIntField(document, "numRemaining"));
                        // The stored field name is totalTopPrizes.
                        prize.setTotalPrizes(getIntField(document, "totalTopPrizes"));

                        prize.setOdds(document.b("odds"));
                        prize.percentRemaining = document.b("percentRemaining");
                        prize.setPrizeAmount(document.b("prizeAmount"));
                    }

                    prizeList.add(prize);
                }
            }
        }
        return prizeList;
    }


    /**
     * Returns the string field and returns an empty string if it doesn't exist.
     */
    public final String getStringField(w document, String fieldName) {
        String rv = document.d(fieldName);
        return rv == null ? "" : rv;
    }

    public final int getIntField(w document, String fieldName) {
        Long parsedValue = document.c(fieldName);
        // Returns -1 when the field is absent; intValue keeps only the low 32 bits of values
        // outside the int range.
        return parsedValue == null ? -1 : parsedValue.intValue();
    }
}
