package app.lotto.base;

/**
 * Base of the lottery page scrapers.
 */
public abstract class BaseScraper {
}
