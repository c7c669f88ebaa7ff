/*
 * Lists song hints as rows that show each item's name. Items are compared through an
 * IdItemCallback, and each row is created with a SongHintItemClickCallback that is given this
 * adapter, which holds the function called with a chosen hint.
 */
package app.ui.songhint;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.search.SongHintItemClickCallback;
import com.quaralio.consumer.ui.chart_list.search.SearchSongHintViewHolder;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchSongHintAdapter extends BaseListAdapter<SongHintItem, RecyclerView.ViewHolder> {
    /**
     * This function receives the chosen hint.
     */
    public final Function1<SongHintItem, Unit> onItemClicked;

    public SearchSongHintAdapter(Function1<? super SongHintItem, Unit> onItemClicked) {
        super(new IdItemCallback());
        this.onItemClicked = (Function1<SongHintItem, Unit>) onItemClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a SearchSongHintViewHolder.
        return new SearchSongHintViewHolder(parent, new SongHintItemClickCallback(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongHintItem item = (SongHintItem) getItem(position);
        // Only the name is shown; the id is not displayed.
        TextView songName = holder.itemView.findViewById(R.id.songName);
        songName.setText(item.name);
    }
}
