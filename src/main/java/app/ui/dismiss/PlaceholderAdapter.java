/*
 * Feeds a RecyclerView a fixed list of placeholder rows that carry no data. The constructor
 * expands (type, count) pairs into a flat list of view types. Each view type is used as the layout
 * resource to inflate, and binding does nothing, so each row shows only its inflated layout.
 */
package app.ui.dismiss;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.database.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderAdapter extends RecyclerView.Adapter {
    /**
     * One entry per row, in input order; e.g. pairs (A, 2) and (B, 1) give [A, A, B], so
     * getItemCount returns 3 and position 2 has type B.
     */
    public final List<Integer> itemTypes;

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
       // Nothing to bind; the cast throws ClassCastException if a holder of another type is
       // passed.
       Intrinsics.checkNotNullParameter((PlaceholderAdapter.PlaceholderViewHolder)holder, "holder");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
       // The view type is the layout resource to inflate
       View itemView = TextHelper.inflateChecked(parent, "parent", viewType, parent, false);
       Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
       return new PlaceholderAdapter.PlaceholderViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
       return this.itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
       return ((Number)this.itemTypes.get(position)).intValue();
    }

    // Each pair is (item type, number of items of that type)
    public PlaceholderAdapter( Pair<Integer, Integer>... input) {
       super();
       Intrinsics.checkNotNullParameter(input, "input");
       ArrayList<Integer> types = new ArrayList<>();
       for (Pair<Integer, Integer> pair : input) {
          int itemType = ((Number)pair.getFirst()).intValue();
          int number = ((Number)pair.getSecond()).intValue();
          // A count of 0 adds no rows; a negative count throws IllegalArgumentException here from
          // the ArrayList capacity.
          ArrayList<Integer> repeated = new ArrayList<>(number);
          for (int i = 0; i < number; i++) {
             repeated.add(Integer.valueOf(itemType));
          }

          CollectionsKt.addAll(types, repeated);
       }

       this.itemTypes = types;
    }

    public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
       public PlaceholderViewHolder(View itemView) {
          super(itemView);
          Intrinsics.checkNotNullParameter(itemView, "itemView");
       }
    }
}
