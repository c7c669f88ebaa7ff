/*
 * Matches surprise boxes whose id equals the id of the box given at construction. A null reference
 * box, or a null id on it, matches only boxes whose id is null too.
 */
package app.surprise.animation;

import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class SurpriseBoxIdPredicate<T> implements Predicate<SurpriseBox> {
    public final SurpriseBox box;

    public SurpriseBoxIdPredicate(SurpriseBox surpriseBox) {
        this.box = surpriseBox;
    }

    @Override
    public boolean test(SurpriseBox surpriseBox) {
        Intrinsics.checkNotNullParameter(surpriseBox, "it");
        Long id = surpriseBox.getId();
        SurpriseBox referenceBox = box;
        return Intrinsics.areEqual(id, referenceBox != null ? referenceBox.getId() : null);
    }
}
