/*
 * One-shot layout listener that tints the bottom sheet's gradient view. It uses the background
 * color of the first subcategory under the nomination's parent. On the first layout change of the
 * view it is attached to, it unregisters itself and applies the color once.
 */
package app.nomination.create.videoplayback;

import android.view.View;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.io.model.feed.SubCategory;
import com.quaralio.lite_android.ui.nomination.edit.EditNominationBottomSheet;
import com.quaralio.lite_android.ui.view.GradientView;

import app.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public final class EditSheetLayoutListener implements View.OnLayoutChangeListener {

    public final EditNominationBottomSheet sheet;
    public final FeedEventNomination nomination;

    @Override
    public void onLayoutChange(View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Removing itself first makes this run once; otherwise every later layout change would
        // reapply the color.
        view.removeOnLayoutChangeListener(this);
        EditNominationBottomSheet editNominationBottomSheet = this.sheet;
        GradientView vGradient = (GradientView) editNominationBottomSheet.findCachedView(R.id.vGradient);
        Intrinsics.checkNotNullExpressionValue(vGradient, "vGradient");
        // Only the first subcategory is used; an empty subcategory list throws
        // IndexOutOfBoundsException here, and a non-SubCategory element fails the cast.
        BindingAdapters.setGradientColor(vGradient,
                ((SubCategory) nomination.getParent().getSubCategories().get(0)).getBackgroundColor());
    }

    public EditSheetLayoutListener(EditNominationBottomSheet sheet, FeedEventNomination nomination) {
        super();
        this.sheet = sheet;
        this.nomination = nomination;
    }
}
