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
import com.quaralio.consumer.ui.video.record.PeriodsListAdapter$onCreateViewHolder$1;

import s1.m;
import s1.s.a.l;
import s1.s.b.o;

/**
 * List adapter for recording time periods. onClick receives a Long, while row clicks reach the
 * holder through the wrapper built in onCreateViewHolder.
 */
public final class PeriodsAdapter extends BaseListAdapter {

    public final l<Long, m> onClick;

    @Override
    public RecyclerView.b0 onCreateViewHolder(ViewGroup parent,
                                    int viewType) {
        o.e(parent, "parent");
        // Each new holder gets its own click wrapper bound to this adapter.
        return new PeriodViewHolder(parent,
                new PeriodsListAdapter$onCreateViewHolder$1(this));
    }


    @Override
    public void onBindViewHolder(RecyclerView.b0 viewHolder, int position) {
        PeriodViewHolder holder = (PeriodViewHolder) viewHolder;
        o.e(holder, "holder");
        RecordingTimeListItem data = (RecordingTimeListItem) getItem(position);
        o.e(data, "data");
        View itemView = holder.itemView;
        o.d(itemView, "itemView");
        TextView textView = (TextView) itemView.findViewById(R.id.text);
        o.d(textView, "itemView.text");
        textView.setText(data.periodText);
        itemView = holder.itemView;
        o.d(itemView, "itemView");
        textView = (TextView) itemView.findViewById(R.id.text);
        // Both text and color are set on every bind because holders are reused. Skipping either
        // would leave a previous row's value showing. Selected rows are white and all others gray.
        textView.setTextColor(data.selected ? Color.WHITE : Color.GRAY);
    }


    public PeriodsAdapter(l<? super Long, m> onClick) {
        super(new IdItemCallback());

        o.e(onClick, "onClick");
        this.onClick = (l<Long, m>) onClick;
    }
}
