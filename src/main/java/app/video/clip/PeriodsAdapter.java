/*
 * Adapter for the recording-period list. Items are RecordingTimeListItem values, diffed with an
 * IdItemCallback. Each row is a PeriodViewHolder whose click action is a PeriodItemClickCallback
 * built around this adapter. Binding writes the item's periodText and colours it white when
 * selected and gray otherwise. The onClick function given at construction is kept in the public
 * onClick field.
 */
package app.video.clip;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;
import app.video.clip.record.RecordingTimeListItem;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.record.PeriodItemClickCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodsAdapter extends BaseListAdapter<RecordingTimeListItem, RecyclerView.ViewHolder> {

    public final Function1<Long, Unit> onClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                    int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every viewType gets the same holder type, and each holder gets its own
        // PeriodItemClickCallback wrapping the adapter itself.
        return new PeriodViewHolder(parent,
                new PeriodItemClickCallback(this));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but PeriodViewHolder.
        PeriodViewHolder holder = (PeriodViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecordingTimeListItem data = (RecordingTimeListItem) getItem(position);
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView textView = (TextView) itemView.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.text");
        textView.setText(data.periodText);
        itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        textView = (TextView) itemView.findViewById(R.id.text);
        // Colour is set on every bind, so a recycled row never keeps the previous item's white.
        textView.setTextColor(data.selected ? Color.WHITE : Color.GRAY);
    }


    public PeriodsAdapter(Function1<? super Long, Unit> onClick) {
        // IdItemCallback is the diff callback given to BaseListAdapter. The onClick null check
        // runs after super, and the unchecked cast only narrows the wildcard type.
        super(new IdItemCallback());

        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = (Function1<Long, Unit>) onClick;
    }
}
