/*
 * Span sizing for the habit grid. It looks up the item at each position in the fragment's adapter
 * and gives the special row types a span size of 2. Every other item takes 1.
 */
package app.nomination.create.habits;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaralio.lite_android.ui.nomination.habits.NominationMultiselectHabitFragment;

import app.list.delegates.EmptySearchItemModel;
import app.list.delegates.ListItem;
import app.list.delegates.LoadingItemModel;
import app.list.delegates.TextHeaderItemModel;

public final class HabitSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final NominationMultiselectHabitFragment fragment;

    // Headers, loading, individual habits and empty search rows take two spans
    @Override
    public int getSpanSize(int position) {
        // The item list is read at every call, so the position must be within the adapter's
        // current items, or get throws.
        ListItem item = fragment.getAdapter().getItems().get(position);
        // For example, a loading row returns 2, while an item of none of the four listed types
        // returns 1.
        return !(item instanceof TextHeaderItemModel)
                && !(item instanceof LoadingItemModel)
                && !(item instanceof IndividualHabitsItem)
                && !(item instanceof EmptySearchItemModel) ? 1 : 2;
    }

    public HabitSpanSizeLookup(NominationMultiselectHabitFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
