/*
 * Shows a list of video action items in a RecyclerView with a single row type. Each row loads the
 * item's drawable resource asynchronously through the Coil image loader and sets the item's string
 * resource as its title. Click handling goes to a VideoActionClick built around this adapter and
 * given to every holder at creation. The onItemClick function passed to the constructor is kept in
 * a public field.
 */
package app.core.common.ui.video.share.actions;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.share.video_actions.VideoActionViewHolder;
import com.quaralio.consumer.ui.video.share.video_actions.VideoActionClick;
import com.quaralio.consumer.ui.view.CircleOutlineImageView;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import org.jetbrains.annotations.NotNull;

public final class VideoActionsAdapter extends BaseListAdapter {

    public final Function1<Integer, Unit> onItemClick;

    public VideoActionsAdapter(@NotNull Function1<? super Integer, Unit> onItemClick) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoActionViewHolder holder = (VideoActionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is read by position on each bind, so rebinding after a list update shows the
        // current data.
        VideoActionItem item = (VideoActionItem) getItem(position);
        Intrinsics.checkNotNullParameter(item, "data");
        CircleOutlineImageView circleOutlineImageView = (CircleOutlineImageView) holder.itemView.findViewById(R.id.iconIv);
        Intrinsics.checkNotNullExpressionValue(circleOutlineImageView, "itemView.iconIv");
        Context context = circleOutlineImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context requestContext = circleOutlineImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(requestContext);
        // The data is the drawable resource id boxed as an Integer, which Coil loads as an Android
        // resource.
        requestBuilder.data(Integer.valueOf(item.image));
        requestBuilder.target(circleOutlineImageView);
        // enqueue returns at once; the image reaches the view later, after binding has finished.
        imageLoader.enqueue(requestBuilder.build());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.titleTv)).setText(item.itemName);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every holder gets its own click wrapper that refers to this adapter; viewType is ignored
        // because there is only one layout.
        return new VideoActionViewHolder(viewGroup, new VideoActionClick(this));
    }
}
