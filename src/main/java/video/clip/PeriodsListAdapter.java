/*
 * Shows RecordingTimeListItem entries in PeriodViewHolder rows. Each bind writes the period text
 * and colors it white when the item is selected and gray otherwise. Every holder gets a
 * PeriodClickHandler built around this adapter, and onClick keeps the Long-taking callback given
 * at construction. Item comparison is handed to ItemDiffCallback through the base adapter.
 */
package video.clip;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.record.PeriodClickHandler;

import app.client.main.features.video.record.view.RecordingTimeListItem;
import app.navigation.core.ui.BaseListAdapter;
import app.navigation.core.ui.ItemDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodsListAdapter extends BaseListAdapter {
    public final Function1<Long, Unit> onClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type gets the same holder, and the handler is given this adapter rather than
        // the onClick callback itself.
        return new PeriodViewHolder(parent, new PeriodClickHandler(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PeriodViewHolder holder = (PeriodViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem is cast without a check, so the adapter's list must hold only
        // RecordingTimeListItem objects.
        RecordingTimeListItem data = (RecordingTimeListItem) getItem(position);
        Intrinsics.checkNotNullParameter(data, "data");
        TextView itemView = (TextView) holder.itemView.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView.text");
        // The text view is looked up again for the color.
        itemView.setText(data.periodText);
        ((TextView) holder.itemView.findViewById(R.id.text)).setTextColor(!data.selected ? Color.GRAY : Color.WHITE);

    }

    public PeriodsListAdapter(Function1<? super Long, Unit> onClick) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = (Function1<Long, Unit>) onClick;

    }
}
