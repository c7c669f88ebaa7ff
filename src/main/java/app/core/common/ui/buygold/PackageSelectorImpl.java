package app.core.common.ui.buygold;

import app.catalog.remote.model.GoldPackage;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PackageSelectorImpl implements PackageSelector {
    // Picks the second-lowest package by value, or the first one when there is no such package
    @Override
    public GoldPackage selectPackage(@NotNull List<GoldPackage> packages) {
        Intrinsics.checkNotNullParameter(packages, "packages");
        List<GoldPackage> sorted = CollectionsKt.sortedWith(packages, new PackageOrderComparator());
        // For values 10, 50, 100, 200, the sort gives 200, 100, 50, 10, and index size-2 = 2 picks
        // 50. With one package the index is -1 and the fallback applies.
        GoldPackage goldPackage = (GoldPackage) CollectionsKt.getOrNull(sorted, sorted.size() - 2);
        return goldPackage != null ? goldPackage : (GoldPackage) CollectionsKt.first(sorted);
    }
}
