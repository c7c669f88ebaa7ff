/*
 * Handles clicks on one tag chip in the optional comments sheet: each click first passes the
 * chip's tag to the owning sheet's view model, then flips the chip's selected state and restyles
 * its colours, icon and horizontal padding to match.
 */
package review.comments.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.quaralio.R;
import com.quaralio.lite_android.ui.employee_tracking.optional_comments.OptionalCommentsBottomSheet;

import app.data.response.ReviewTag;
import app.ui.util.ViewUtilsKt;

import java.util.Objects;

// Selects the tag in the view model and toggles the chip's selected look.
public final class ChipSelectionListener implements View.OnClickListener {
    public final Chip chip;
    public final ReviewTag option;
    public final OptionalCommentsBottomSheet owner;

    public ChipSelectionListener(ReviewTag reviewTag, Chip chip, OptionalCommentsBottomSheet chipOwner) {
        this.option = reviewTag;
        this.chip = chip;
        this.owner = chipOwner;
    }

    @Override
    public final void onClick(View view) {
        // The view model is told before the chip is restyled, and is given the same tag whether
        // the chip was selected or not.
        this.owner.getViewModel().selectTag(this.option);
        Fragment fragment = this.owner;
        Chip target = this.chip;
        Objects.requireNonNull(fragment);
        // The new state is read back by the following lines, so the colours chosen describe the
        // chip after the toggle.
        target.setSelected(!target.isSelected());
        target.setChipIconVisible(target.isSelected());
        if (target.isSelected()) {
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // click arrives.
            Context context = fragment.requireContext();
            target.setChipBackgroundColor(ColorStateList.valueOf(context.getColor(R.color.dodger_blue)));
            target.setChipStrokeColor(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.dodger_blue)));
            target.setTextColor(fragment.requireContext().getColor(R.color.white));
            // Selected chips get 24dp start and 2dp end padding; top and bottom padding are kept
            // as they are.
            int startPadding = ViewUtilsKt.dpToPx(target, 24.0F);
            int endPadding = ViewUtilsKt.dpToPx(target, 2.0F);
            target.setPadding(startPadding, target.getPaddingTop(), endPadding, target.getPaddingBottom());
        } else {
            Context context = fragment.requireContext();
            target.setChipBackgroundColor(ColorStateList.valueOf(context.getColor(R.color.white)));
            target.setChipStrokeColor(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.chip_stroke)));
            target.setTextColor(fragment.requireContext().getColor(R.color.gray));
            // Unselected chips return to even 21dp padding on both sides.
            int startPadding = ViewUtilsKt.dpToPx(target, 21.0F);
            int endPadding = ViewUtilsKt.dpToPx(target, 21.0F);
            target.setPadding(startPadding, target.getPaddingTop(), endPadding, target.getPaddingBottom());
        }
    }
}
