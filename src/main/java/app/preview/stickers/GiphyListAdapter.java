/*
 * Recycler adapter for sticker results. It loads each item's image URL into its sticker view and
 * asks for more results as binding nears the end of the list. The click callback is kept on the
 * adapter, and each new holder receives a GiphyListClickAction built from this adapter. onLoadMore
 * is fired only from onBindViewHolder.
 */
package app.preview.stickers;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyItemViewHolder;
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyListClickAction;

import app.BindingAdapters;
import app.navigation.core.ui.BaseListAdapter;
import app.navigation.core.ui.ItemDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GiphyListAdapter extends BaseListAdapter {
    public final Function2<GiphyListItem, Integer, Unit> onItemClicked;
    public final Function0<Unit> onLoadMore;

    public GiphyListAdapter(Function2<? super GiphyListItem, ? super Integer, Unit> onItemClicked, Function0<Unit> onLoadMore) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(onLoadMore, "onLoadMore");
        this.onItemClicked = (Function2<GiphyListItem, Integer, Unit>) onItemClicked;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GiphyItemViewHolder holder = (GiphyItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        GiphyListItem data = (GiphyListItem) getItem(i);
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The lite_ic_round_dash_line drawable is shown as a placeholder while the image at
        // data.getUrl() loads.
        BindingAdapters.loadImageWithPlaceholder((AppCompatImageView) itemView.findViewById(R.id.ivSticker), data.getUrl(), R.drawable.lite_ic_round_dash_line);
        // More results are requested only when exactly the tenth-from-last position is bound; with
        // 40 items that is position 30. A list of fewer than 10 items gives a negative target, so
        // it never triggers. Binding position 30 again fires the request again.
        if (i == getItemCount() - 10) {
            this.onLoadMore.invoke();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new GiphyItemViewHolder(parent, new GiphyListClickAction(this));
    }
}
