/*
 * Hides the soft keyboard as soon as the user starts dragging the list this listener is attached
 * to.
 */
package app.feed.click;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardRecyclerBinding;
import app.ui.bindings.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewsScrollListener extends RecyclerView.OnScrollListener {

    public final CardRecyclerBinding binding;

    public ReviewsScrollListener(CardRecyclerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so settling and idle changes are ignored; the
        // keyboard is hidden through the binding's recyclerView, not the parameter.
        if (newState == 1) {
            RecyclerView rvReviews = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(rvReviews, "rvReviews");
            ViewExtKt.hideKeyboard(rvReviews);
        }
    }
}
