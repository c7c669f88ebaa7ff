/*
 * Same ordering as PackageComparator; PackageSelectorImpl sorts with this one before picking a
 * package.
 */
package app.core.common.ui.buygold;

import app.catalog.remote.model.GoldPackage;
import app.BindingAdapters;

import java.util.Comparator;

public final class PackageOrderComparator<T> implements Comparator<T> {
    // Orders packages by value, highest first
    @Override
    public final int compare(T t, T t2) {
        // Both arguments must be GoldPackage instances or the casts throw.
        return BindingAdapters.compareValues(((GoldPackage) t2).getValue(), ((GoldPackage) t).getValue());
    }
}
