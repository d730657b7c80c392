/*
 * Offers a null-tolerant membership check: a null collection counts as holding nothing, so callers
 * need no separate null guard.
 */
package ci.gouv.dgbf.extension.core;

import java.util.Collection;

public class Core {

    /**
     * @return true if the collection, which may be null, holds the element.
     */
    public static boolean isCollectionContains(Collection<?> collection, Object element) {
        return collection != null && collection.contains(element);
    }
}
