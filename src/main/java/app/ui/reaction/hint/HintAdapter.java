/*
 * Feeds a RecyclerView an endless, repeating list of hint strings. Callers fill the public items
 * list. getItemCount reports Integer.MAX_VALUE whenever the list is non-empty, and
 * onBindViewHolder maps each position back into the list with a modulo, so scrolling forward
 * cycles through the hints. Each row is inflated from the reaction hint layout, and only its
 * tv_hint text is set.
 */
package app.ui.reaction.hint;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import java.util.ArrayList;
import java.util.List;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HintAdapter extends RecyclerView.Adapter<HintAdapter.HintViewHolder> {
    /**
     * Edits to this list are not announced to the adapter, so whoever changes it must notify the
     * adapter for rows to update.
     */
    public final List<String> items = new ArrayList<>();

    public void onBindViewHolder(final HintViewHolder hintViewHolder, final int position) {
        Intrinsics.checkNotNullParameter(hintViewHolder, "holder");
        // the list is endless, positions wrap around the hints
        final String value = this.items.get(position % this.items.size());
        Intrinsics.checkNotNullParameter(value, "value");
        final View itemView = hintViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        final TextView textView = (TextView)itemView.findViewById(R.id.tv_hint);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tv_hint");
        textView.setText((CharSequence)value);
    }

    public HintViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view = TextHelper.inflateChecked(viewGroup, "parent", R.layout.lite_item_reaction_hint, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new HintViewHolder(view);
    }

    public int getItemCount() {
        // Returning 0 when the list is empty keeps binding from taking a modulo by size 0, which
        // would throw ArithmeticException. With three hints, position 7 binds items[1].
        return this.items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public static final class HintViewHolder extends RecyclerView.ViewHolder {
        public HintViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
