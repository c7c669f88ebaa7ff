/*
 * Routes search-box events of the Send To screen. A toggle sets the app bar opposite to its flag,
 * each text change re-runs the receiver search and relabels the list header, and a tap searches
 * with an empty query. Every method that touches views goes through requireView, so it needs the
 * fragment's view to exist.
 */
package app.send.to;

import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.R;
import com.quaralio.consumer.ui.video.send.send_to.SendToFragment;
import com.quaralio.consumer.ui.view.EditableInputUserView;

import app.ui.widgets.BottomNavigationListener;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards search input events of the Send To screen to its fragment and
 * view model.
 */
public final class SendToCallbacks implements BottomNavigationListener {

	public final SendToFragment fragment;

	public SendToCallbacks(SendToFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Passing expanded as true collapses the app bar, and false expands it.
	 */
	@Override
	public void onToggle(boolean expanded) {
		((AppBarLayout) fragment.requireView().findViewById(R.id.appBar)).setExpanded(!expanded);
	}

	@Override
	public void onText(String text) {
		Intrinsics.checkNotNullParameter(text, "text");
		fragment.getViewModel().searchReceivers(text);
		TextView listHeader = (TextView) fragment.requireView().findViewById(R.id.listHeader);
		Intrinsics.checkNotNullExpressionValue(listHeader, "listHeader");
		// The header shows results when the etSearch query holds non-whitespace text and recent
		// otherwise. The query is read from the view, not from the text argument.
		listHeader.setText(fragment.getString(
				!StringsKt.isBlank(((EditableInputUserView) fragment.requireView().findViewById(R.id.etSearch)).getQuery())
						? R.string.results
						: R.string.recent));
	}

	@Override
	public void onTap() {
		fragment.getViewModel().searchReceivers("");
	}
}
