/*
 * Turns a chip group's checked-change callback into a numeric selection. The checked chip's
 * position among the group's children picks the PrizeValue at the same position in the list, and
 * that entry's value goes to the SelectionListener.
 */
package app.ui.listener;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.data.response.PrizeValue;
import app.nomination.SelectionListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChipSelectionListener implements ChipGroup.OnCheckedChangeListener {

    public final SelectionListener listener;
    public final List values;

    public ChipSelectionListener(SelectionListener selectionListener, List list) {
        this.listener = selectionListener;
        this.values = list;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(chipGroup, "chipGroup");
        int childCount = chipGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = chipGroup.getChildAt(index);
            Intrinsics.checkExpressionValueIsNotNull(childAt, "getChildAt(index)");
            if (childAt.getId() == checkedId) {
                SelectionListener selectionListener = this.listener;
                List values = this.values;
                // Chips and list entries are matched by position, so their order must agree. A
                // null list, or a position past the list's end, sends 0 instead. If no child has
                // checkedId, onSelect is not called at all.
                PrizeValue prizeValue = values != null ? (PrizeValue) CollectionsKt.getOrNull(values, index) : null;
                selectionListener.onSelect(prizeValue != null ? prizeValue.getValue() : 0);
            }
        }
    }
}
