package app.send.to;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.R;
import com.quaralio.consumer.ui.video.send.send_to.SendToFragment;

/**
 * Focus-change listener for the search input. The app bar collapses while
 * the search field has focus and expands again when focus is lost.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {

	public final SendToFragment fragment;

	/**
	 * Keeps the fragment so appBar is looked up on every focus change, not at construction.
	 */
	public SearchFocusListener(SendToFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		((AppBarLayout) fragment.requireView().findViewById(R.id.appBar)).setExpanded(!hasFocus);
	}
}
