/*
 * Callers fill the live list from list() before calling build(), which joins the cleaned parts in
 * order.
 */
package ci.gouv.dgbf.extension.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins path parts with single slashes, starting with one.
 */
public class UriPathBuilder {

    private final List<String> list = new ArrayList<>();

    public List<String> list() {
        return list;
    }

    public String build() {
        StringBuilder path = new StringBuilder();
        for (String part : list) {
            // Only edge slashes go, so "/a/b/" then "c" builds "/a/b/c"; parts made only of
            // slashes are dropped.
            part = part.replaceAll("^/+|/+$", "");
            if (!part.isEmpty())
                path.append('/').append(part);
        }
        return path.toString();
    }
}
