package app.zenrofen.page;

import app.BindingAdapters;

import java.util.Comparator;

/**
 * Orders pages by pageType ascending; every element must be a ZenroFenPage or the cast throws
 * ClassCastException.
 */
public final class PageOrderComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Pages with equal pageType compare as equal.
        return BindingAdapters.compareValues(((ZenroFenPage) t).pageType, ((ZenroFenPage) t2).pageType);
    }
}
