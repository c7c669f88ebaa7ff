/*
 * Empties the search field when tapped, fetching the field through the fragment's view cache on
 * every click instead of holding a reference to it.
 */
package app.createpost.habits;

import android.view.View;
import android.widget.EditText;

import com.quaralio.R;
import com.quaralio.lite_android.ui.create_post.select_habits.SelectHabitsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final SelectHabitsFragment fragment;

    public SearchClearClickListener(SelectHabitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditText etSearch = (EditText) this.fragment.getCachedView(R.id.etSearch);
        // Throws if the cache returned null, for example when the fragment has no view at the time
        // of the click.
        Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
        etSearch.getText().clear();
    }
}
