/*
 * Updates the nominees search bar on focus changes. It shows the cancel label only while the
 * search field is focused. When focus is lost, it puts the search icon back at the start of the
 * field.
 */
package app.nomination.base;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaralio.R;
import com.quaralio.lite_android.ui.nomination.list.NomineesListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener  {

    public final NomineesListFragment fragment;

    public SearchFocusListener(final NomineesListFragment nomineesListFragment) {
        this.fragment = nomineesListFragment;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // Cached views are looked up on every focus change. The null check on tvCancel throws if
        // the cancel view is absent.
        final TextView tvCancel = (TextView) this.fragment.findCachedView(R.id.tvCancelSearch);
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancelSearch");
        tvCancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        // Only losing focus resets the icon, and the start drawable replaces any compound
        // drawables the field had.
        if (!hasFocus) {
            final EditText etSearch = (EditText) this.fragment.findCachedView(R.id.etSearch);
            final Fragment hostFragment = this.fragment;
            Intrinsics.checkNotNullParameter(hostFragment, "$this$drawable");
            // requireContext throws if the fragment is not attached, so a focus change must happen
            // while the fragment is attached.
            final Context context = hostFragment.requireContext();
            etSearch.setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(R.drawable.lite_ic_search),
                    null,
                    null,
                    null);
        }
    }
}
