/*
 * Decides how many columns each row of the habit-selection grid occupies, reading the item at that
 * position from the fragment's adapter on every call. The lookup keeps no state of its own. It
 * must only be queried while the fragment's adapter holds at least position + 1 items, and every
 * other row takes one span.
 */
package app.createpost.habits;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaralio.lite_android.ui.create_post.select_habits.SelectHabitsFragment;

import app.list.delegates.EmptySearchItemModel;
import app.list.delegates.ListItem;
import app.list.delegates.LoadingItemModel;
import app.list.delegates.TextHeaderItemModel;

public final class HabitSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SelectHabitsFragment fragment;

    public HabitSpanSizeLookup(SelectHabitsFragment fragment) {
        this.fragment = fragment;
    }

    // Headers, loading and empty-search rows span the full width of the two-column grid
    @Override
    public int getSpanSize(int position) {
        ListItem listItem = fragment.getAdapter().getItems().get(position);
        return (listItem instanceof TextHeaderItemModel)
                || (listItem instanceof LoadingItemModel)
                || (listItem instanceof EmptySearchItemModel)
                ? 2 : 1;
    }
}
