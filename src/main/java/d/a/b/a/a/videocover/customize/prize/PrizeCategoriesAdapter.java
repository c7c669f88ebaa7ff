/*
 * Displays prize groups as selectable category rows in a RecyclerView. Every holder gets a
 * PrizeCategoryClickHandler built from this adapter, and the adapter stores the
 * onGiftOptionSelected callback that takes a PrizeGroup. Binding reads each group's isSelected
 * flag to switch both the background drawable and the title colour, so a changed selection shows
 * only once the row is bound again.
 */
package d.a.b.a.a.videocover.customize.prize;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.send.customize.adapters.PrizeCategoryClickHandler;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;
import app.video.surprise.send.PrizeGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrizeCategoriesAdapter extends BaseListAdapter {
    public final Function1<PrizeGroup, Unit> onGiftOptionSelected;

    public PrizeCategoriesAdapter(Function1<? super PrizeGroup, Unit> onGiftOptionSelected) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onGiftOptionSelected, "onGiftOptionSelected");
        // The cast only narrows the declared generic type of the callback.
        this.onGiftOptionSelected = (Function1<PrizeGroup, Unit>) onGiftOptionSelected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored: every row uses the same holder type, each with a new click handler
        // tied to this adapter.
        return new PrizeCategoryViewHolder(parent, new PrizeCategoryClickHandler(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PrizeCategoryViewHolder prizeCategoryViewHolder = (PrizeCategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(prizeCategoryViewHolder, "holder");
        // Items are cast to PrizeGroup, so any other item type in the list fails here with
        // ClassCastException.
        PrizeGroup prizeGroup = (PrizeGroup) getItem(position);
        Intrinsics.checkNotNullParameter(prizeGroup, "data");
        // The same isSelected flag drives the background here and the text colour below, keeping
        // the two in step.
        prizeCategoryViewHolder.itemView.setBackgroundResource(prizeGroup.isSelected ? R.drawable.bg_prize_level_selected : R.drawable.bg_prize_level_unselected);
        View view = prizeCategoryViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView titleView = (AppCompatTextView) view.findViewById(R.id.tvTitle);
        titleView.setText(prizeGroup.name);
        // Selected text is white, unselected text #555555 grey.
        titleView.setTextColor(prizeGroup.isSelected ? Color.WHITE : Color.parseColor("#555555"));
    }
}
