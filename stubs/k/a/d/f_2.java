// Stand-in for jsoup's Document under the shrunk name the scraper calls: a page parsed by org.jsoup.
package k.a.d;

import org.jsoup.nodes.Document;

public class f_2 extends h_2 {

    public f_2(Document document) {
        super(document);
    }
}
