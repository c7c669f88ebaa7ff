/*
 * List delegate that renders TextHeaderItemModel rows of the habit list as plain text views.
 * matches picks the items this delegate handles, createViewHolder inflates the header layout into
 * a holder, and bind writes the header text into it. layoutId reports the same layout resource
 * used for inflation. The casts in bind and in the holder depend on two things: only matching
 * items reach this delegate, and the layout's root view is a TextView.
 */
package app.nomination.create.habits;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.database.util.TextHelper;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;
import app.list.delegates.TextHeaderItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class HabitHeaderAdapter extends ItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated view is not attached to the parent here; the holder casts it directly to
        // TextView.
        return new HabitHeaderAdapter.HabitHeaderViewHolder(TextHelper.inflateView(parent,
                R.layout.lite_item_nomination_habit_header,
                parent,
                false,
                "LayoutInflater.from(pare\u2026it_header, parent, false)"));
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = ((HabitHeaderAdapter.HabitHeaderViewHolder) viewHolder).textView;
        // This cast holds only for items that matches accepted; any other item type would throw
        // ClassCastException.
        textView.setText(((TextHeaderItemModel) item).headerText);
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_nomination_habit_header;
    }

    @Override
    public boolean matches(ListItem item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the item's type decides; the position argument is not used.
        return item instanceof TextHeaderItemModel;
    }

    public HabitHeaderAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class HabitHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public HabitHeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The whole item view is treated as the text view, so a layout whose root is not a
            // TextView fails here when the holder is created.
            this.textView = (TextView) view;
        }
    }
}
