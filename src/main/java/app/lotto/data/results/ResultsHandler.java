/*
 * Called once at the end of a fetch with the tickets, the data date and where they came from.
 */
package app.lotto.data.results;

import com.mnm.lottery.LottoTicket;
import com.mnm.network.services.LotteryTicketService;

import java.util.ArrayList;

/**
 * Gets the tickets of a finished fetch and the date of the data, as MM-dd-yyyy.
 */
public interface ResultsHandler {

    /**
     * In the tests, a fetch with no complete upload gives an empty list and an empty date.
     */
    void handleResults(ArrayList<LottoTicket> tickets, String lastDrawDate,
                       LotteryTicketService.FetchType type);
}
