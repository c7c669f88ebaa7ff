/*
 * Click listener that clears the search in the given nominees list fragment whenever its view is
 * tapped.
 */
package app.nomination.base;

import android.view.View;

import com.quaralio.lite_android.ui.nomination.list.NomineesListFragment;

public final class NomineesClickListener implements View.OnClickListener {
    /**
     * Fragment whose clearSearch runs on every click.
     */
    public final NomineesListFragment fragment;

    public NomineesClickListener(final NomineesListFragment nomineesFragment) {
        this.fragment = nomineesFragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.clearSearch();
    }
}
