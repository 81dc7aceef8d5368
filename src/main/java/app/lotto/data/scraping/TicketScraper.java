/*
 * Two-step scrape: the ticket built from a listing row is the one later filled from its game page.
 */
package app.lotto.data.scraping;

import com.mnm.lottery.LottoTicket;

import k.a.d.f_2;
import k.a.d.h_2;

/**
 * Parses a row of the game list, then the game's own page.
 */
public interface TicketScraper {

    LottoTicket parseTicketRow(h_2 row);

    void onSecondaryPageFetched(f_2 document, LottoTicket ticket);
}
