/*
 * Comparator over GoldPackage values, used to sort packages by their value.
 */
package app.core.common.ui.buygold;

import app.catalog.remote.model.GoldPackage;
import app.BindingAdapters;

import java.util.Comparator;

public final class PackageComparator<T> implements Comparator<T> {
    // Orders packages by value, highest first
    @Override
    public final int compare(T t, T t2) {
        // Elements are cast to GoldPackage, so other element types throw ClassCastException.
        return BindingAdapters.compareValues(((GoldPackage) t2).getValue(), ((GoldPackage) t).getValue());
    }
}
