/*
 * Picks one GoldPackage out of a given list; the result is declared non-null.
 */
package app.core.common.ui.buygold;

import app.catalog.remote.model.GoldPackage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PackageSelector {
    @NotNull
    GoldPackage selectPackage(@NotNull List<GoldPackage> packages);
}
