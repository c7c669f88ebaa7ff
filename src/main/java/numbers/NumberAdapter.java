/*
 * Shows a list of numbers as a chain of rows. Each bound row sets its text, hides the connector
 * line before the first item and after the last, and colours the selected row white. Clicks go
 * through NumberClickListener to onNumberClick with the row's position, and nothing in these files
 * changes selectedPosition.
 */
package numbers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.database.util.TextHelper;

public final class NumberAdapter extends RecyclerView.Adapter {
    public final List<Integer> numbers;
    public final Function1<Integer, Unit> onNumberClick;
    /**
     * The constructor never sets this, so it holds Java's default 0 and the first row is coloured
     * as selected.
     */
    public int selectedPosition;

    public final class NumberViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listener
        public final NumberAdapter adapter = NumberAdapter.this;

        public NumberViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NumberViewHolder holder = (NumberViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");


        // Unboxing the Integer throws if the list holds a null at this position.
        int value = numbers.get(position);

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView tvNum = (TextView)itemView.findViewById(R.id.tvNumber);
        Intrinsics.checkNotNullExpressionValue(tvNum, "itemView.tvNumber");
        tvNum.setText(String.valueOf(value));

        View itemView2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        View leftLine = itemView2.findViewById(R.id.leftLine);
        Intrinsics.checkNotNullExpressionValue(leftLine, "itemView.leftLine");

        // There is no connector before the first item.
        boolean leftVisibility = holder.getLayoutPosition() != 0;
        // GONE rather than INVISIBLE also frees the line's space in the layout.
        int leftLineVisibility = leftVisibility ? View.VISIBLE : View.GONE;
        leftLine.setVisibility(leftLineVisibility);

        View itemView3 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
        View rightLine = itemView3.findViewById(R.id.rightLine);
        Intrinsics.checkNotNullExpressionValue(rightLine, "itemView.rightLine");

        // The right connector is hidden when the position equals CollectionsKt.getLastIndex(numbers); 0 and 8 mean the
        // same as above.
        boolean rightVisibility = holder.getLayoutPosition() != CollectionsKt.getLastIndex(holder.adapter.numbers);
        // For a list of five, position 0 hides its left line, position 4 hides its right line and
        // positions 1 to 3 show both; a single item hides both.
        int rightLineVisibility = rightVisibility ? View.VISIBLE : View.GONE;
        rightLine.setVisibility(rightLineVisibility);

        // Compared with the layout position, so the colour tracks where the row currently sits.
        int textColorRes = (holder.getLayoutPosition() == holder.adapter.selectedPosition)
                ? R.color.white
                : R.color.discreet_number_color;

        View itemView4 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
        TextView tvNumColored = (TextView)itemView4.findViewById(R.id.tvNumber);
        View itemView5 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
        // Resolves the colour through the item's Context on each bind; Context.getColor(int) needs
        // API 23 or later.
        tvNumColored.setTextColor(itemView5.getContext().getColor(textColorRes));

        // A fresh listener per bind keeps the click tied to this holder after recycling.
        holder.itemView.setOnClickListener(new NumberClickListener(holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflateChecked(parent, "parent", R.layout.lite_item_discreet_number_review, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new NumberViewHolder(view);
    }

    public NumberAdapter(List<Integer> list, Function1<? super Integer, Unit> onNumberClick) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.numbers = list;
        // The cast only narrows the generic type, because a callback accepting any supertype of
        // Integer accepts Integer. A null onNumberClick is kept, and clicks are then ignored.
        this.onNumberClick = (Function1<Integer, Unit>) onNumberClick;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows nothing.
        return numbers.size();
    }
}
