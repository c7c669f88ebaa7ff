/*
 * Passes t2's time before t's, reversing the date order. Any element that is not a
 * SurpriseDraftWithDate fails with ClassCastException.
 */
package app.surprise.draft;

import app.BindingAdapters;
import app.surprise.draft.model.SurpriseDraftWithDate;

import java.util.Comparator;

/** Orders drafts by date, newest first. */
public final class DraftDateComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T t, T t2) {
		return BindingAdapters.compareLongs(((SurpriseDraftWithDate) t2).date.getTime(), ((SurpriseDraftWithDate) t).date.getTime());
	}
}
