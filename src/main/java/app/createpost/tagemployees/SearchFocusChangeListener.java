/*
 * Ties the cancel text's visibility to the search field's focus, fetching the cancel view through
 * the fragment's view cache on every change.
 */
package app.createpost.tagemployees;

import android.view.View;
import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.create_post.tag_employees.TagEmployeesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {

    public final TagEmployeesFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView tvCancelSearch = (TextView) fragment.getCachedView(R.id.tvCancelSearch);
        Intrinsics.checkNotNullExpressionValue(tvCancelSearch, "tvCancelSearch");
        // GONE, rather than INVISIBLE, means the hidden cancel text takes no layout space.
        tvCancelSearch.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    public SearchFocusChangeListener(TagEmployeesFragment fragment) {
        this.fragment = fragment;
    }
}
