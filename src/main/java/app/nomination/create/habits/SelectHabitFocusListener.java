/*
 * Focus handler that shows the fragment's cancel-search text view while the observed view has
 * focus and hides it when focus leaves. GONE also removes it from layout, so it takes no space
 * while hidden.
 */
package app.nomination.create.habits;

import android.view.View;
import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SelectHabitFocusListener implements View.OnFocusChangeListener {

    public final NominationSelectHabitFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView tvCancelSearch = (TextView) this.fragment.findCachedView(R.id.tvCancelSearch);
        // Throws if findCachedView finds no view with this id, for example when the layout lacks
        // it.
        Intrinsics.checkNotNullExpressionValue(tvCancelSearch, "tvCancelSearch");
        tvCancelSearch.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    public SelectHabitFocusListener(NominationSelectHabitFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
