// Stand-in for jsoup's Element under the shrunk name the scraper calls; each call is handed on to
// org.jsoup.
package k.a.d;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

public class h_2 {

    public static class Elements extends ArrayList<h_2> {

        Elements(List<Element> elements) {
            for (Element element : elements) {
                add(new h_2(element));
            }
        }

        // The first, or null.
        public h_2 f() {
            return isEmpty() ? null : get(0);
        }
    }

    final Element element;

    public h_2(Element element) {
        this.element = element;
    }

    // By tag (h), by class (g), the one with the id or null (f), text (l) and attribute (b).
    public Elements h(String tag) {
        return new Elements(element.getElementsByTag(tag));
    }

    public Elements g(String className) {
        return new Elements(element.getElementsByClass(className));
    }

    public h_2 f(String id) {
        Element found = element.getElementById(id);
        return found == null ? null : new h_2(found);
    }

    public String l() {
        return element.text();
    }

    public String b(String name) {
        return element.attr(name);
    }
}
