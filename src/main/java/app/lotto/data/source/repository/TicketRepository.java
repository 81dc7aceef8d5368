package app.lotto.data.source.repository;

/**
 * Where the scraped tickets are kept.
 */
public class TicketRepository {
}
