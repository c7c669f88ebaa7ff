/*
 * Focus handler that shows the fragment's cancel-search text view while the observed view has
 * focus and hides it when focus leaves. GONE also removes it from layout, so it takes no space
 * while hidden.
 */
package app.nomination.addteammate;

import android.view.View;
import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.nomination.add_teammate.AddTeammateFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AddTeammateFocusListener implements View.OnFocusChangeListener {

    public final AddTeammateFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView tvCanalSearch = (TextView) fragment.getCachedView(R.id.tvCancelSearch);
        // Throws if the fragment's cached lookup finds no view with this id, for example when the
        // layout lacks it.
        Intrinsics.checkNotNullExpressionValue(tvCanalSearch, "tvCancelSearch");
        tvCanalSearch.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    public AddTeammateFocusListener(AddTeammateFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
