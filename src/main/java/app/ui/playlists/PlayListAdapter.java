/*
 * Shows playlists as rows, loading each cover from the item's image URL through Coil and setting
 * the playlist name as text. Items flow through BaseListAdapter with an IdItemCallback. Each row
 * is created with a PlayListItemClickCallback that is given this adapter, which holds the function
 * called with the clicked playlist.
 */
package app.ui.playlists;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.playlists.PlayListItemClickCallback;
import com.quaralio.consumer.ui.chart_list.playlists.PlayListViewHolder;

import app.chartlist.model.PlayListItem;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;
import app.database.util.TextHelper;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayListAdapter extends BaseListAdapter<PlayListItem, RecyclerView.ViewHolder> {
    /**
     * This function receives the clicked playlist; the row click callback built in
     * onCreateViewHolder is handed this adapter.
     */
    public final Function1<PlayListItem, Unit> onPlayListClicked;

    public PlayListAdapter(Function1<? super PlayListItem, Unit> onPlayListClicked) {
        super(new IdItemCallback());
        this.onPlayListClicked = (Function1<PlayListItem, Unit>) onPlayListClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a PlayListViewHolder.
        return new PlayListViewHolder(parent, new PlayListItemClickCallback(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayListItem item = (PlayListItem) getItem(position);
        // Views are looked up through the row on every bind instead of being cached in the holder.
        ImageView playlistImage = holder.itemView.findViewById(R.id.playlistImage);
        String imageUrl = item.imageUrl;
        // Builds an image request for the playlist cover and enqueues it on the shared image loader
        Context context = playlistImage.getContext();
        // Coil.imageLoader returns the loader shared across the app for this context, so requests
        // are not given a new loader per row.
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(playlistImage.getContext());
        requestBuilder.data(imageUrl);
        TextHelper.enqueueImage(requestBuilder, playlistImage, imageLoader);
        TextView playlistName = holder.itemView.findViewById(R.id.playlistName);
        // The name is set on every bind, which replaces any text left over from a recycled row.
        playlistName.setText(item.name);
    }
}
