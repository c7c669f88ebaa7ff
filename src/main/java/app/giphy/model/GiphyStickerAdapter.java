/*
 * List adapter for the sticker grid, where each row shows the image of one GiphyListItem loaded
 * from its URL. Binding a position ten from the end calls onLoadMore so the caller can append the
 * next page. Holders are created with click and long-click actions built around this adapter, and
 * item comparison is handed to IdItemCallback.
 */
package app.giphy.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.preview.stickers.GiphyItemViewHolder;
import com.quaralio.consumer.ui.video.preview.stickers.ItemClickAction;
import com.quaralio.consumer.ui.video.preview.stickers.ItemLongClickAction;

import app.common.AppExtensionsKt;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import coil.ImageViews;

public final class GiphyStickerAdapter extends BaseListAdapter {
    /**
     * Each callback takes an item and an int position. This class never calls them itself;
     * onCreateViewHolder passes the adapter to ItemClickAction and ItemLongClickAction instead.
     */
    public final Function2<GiphyListItem, Integer, Unit> onItemClicked;
    public final Function2<GiphyListItem, Integer, Unit> onItemLongClicked;
    public final Function0<Unit> onLoadMore;

    public GiphyStickerAdapter(
            Function2<? super GiphyListItem, ? super Integer, Unit> onItemClicked,
            Function2<? super GiphyListItem, ? super Integer, Unit> onItemLongClicked,
            Function0<Unit> onLoadMore
    ) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(onItemLongClicked, "onItemLongClicked");
        Intrinsics.checkNotNullParameter(onLoadMore, "onLoadMore");
        // The casts only narrow the wildcard generics, and the same function objects are stored.
        this.onItemClicked = (Function2<GiphyListItem, Integer, Unit>) onItemClicked;
        this.onItemLongClicked = (Function2<GiphyListItem, Integer, Unit>) onItemLongClicked;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiphyItemViewHolder giphyItemViewHolder = (GiphyItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(giphyItemViewHolder, "holder");
        GiphyListItem giphyItem = (GiphyListItem) getItem(position);
        Intrinsics.checkNotNullParameter(giphyItem, "data");
        View itemView = giphyItemViewHolder.itemView;
        AppCompatImageView ivSticker = (AppCompatImageView) itemView.findViewById(R.id.ivSticker);
        // Clearing first drops any image request still pending on a recycled view, so an image
        // from an earlier item cannot land after the new one.
        ImageViews.clear(ivSticker);
        AppExtensionsKt.loadImage(ivSticker, giphyItem.getUrl(), R.drawable.ic_round_dash_line);
        // Request the next page when ten items are left to show
        if (position == this.getItemCount() - 10) {
            // The test is an exact match, so with 50 items only binding position 40 fires.
            // Rebinding that position after scrolling back fires again, and lists of fewer than 10
            // items never fire.
            onLoadMore.invoke();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new GiphyItemViewHolder(parent,
                new ItemClickAction(this),
                new ItemLongClickAction(this));
    }
}
