/*
 * Resets the employee search when the cancel text is tapped. It empties the search field, removes
 * its focus, hides the cancel text and hides the keyboard through BindingAdapters. Each view is
 * looked up through the fragment's view cache when the click happens.
 */
package app.createpost.tagemployees;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.create_post.tag_employees.TagEmployeesFragment;

import app.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public final class CancelSearchClickListener implements View.OnClickListener {

    public final TagEmployeesFragment fragment;

    @Override
    public final void onClick(View view) {
        EditText etSearch = (EditText) fragment.getCachedView(R.id.etSearch);
        Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
        // A null text leaves the field empty.
        etSearch.setText(null);
        ((EditText) fragment.getCachedView(R.id.etSearch)).clearFocus();
        TextView tvCancelSearch = (TextView) fragment.getCachedView(R.id.tvCancelSearch);
        Intrinsics.checkNotNullExpressionValue(tvCancelSearch, "tvCancelSearch");
        tvCancelSearch.setVisibility(View.GONE);
        // The keyboard is hidden last, once the field no longer has focus.
        BindingAdapters.hideKeyboard(this.fragment);
    }

    public CancelSearchClickListener(TagEmployeesFragment fragment) {
        this.fragment = fragment;
    }
}
