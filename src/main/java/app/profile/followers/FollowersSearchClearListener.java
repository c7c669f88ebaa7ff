/*
 * Clears the search box of a FollowersFragment on click by emptying its Editable in place rather
 * than setting new text.
 */
package app.profile.followers;

import android.view.View;
import android.widget.EditText;

import com.quaralio.R;
import com.quaralio.consumer.ui.profile.followers.FollowersFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FollowersSearchClearListener implements View.OnClickListener {
    public final FollowersFragment fragment;

    public FollowersSearchClearListener(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The view is looked up on every click, and requireView throws if the fragment has no view
        // at that moment.
        EditText searchView = (EditText)this.fragment.requireView().findViewById(R.id.searchView);
        Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
        searchView.getText().clear();
    }
}
