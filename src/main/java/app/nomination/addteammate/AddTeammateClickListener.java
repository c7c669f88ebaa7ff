/*
 * Click handler that ignores which view was clicked and forwards every click to the fragment's
 * clearSearch.
 */
package app.nomination.addteammate;

import android.view.View;

import com.quaralio.lite_android.ui.nomination.add_teammate.AddTeammateFragment;

public final class AddTeammateClickListener implements View.OnClickListener {

    public final AddTeammateFragment fragment;

    public AddTeammateClickListener(AddTeammateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.clearSearch();
    }

}
