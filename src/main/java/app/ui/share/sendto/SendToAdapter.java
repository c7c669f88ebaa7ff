package app.ui.share.sendto;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.share.send_to.SendToAdapterItemClick;
import com.quaralio.consumer.ui.video.share.send_to.SendToItemType;
import com.quaralio.consumer.ui.video.share.send_to.SendToViewHolder;
import com.quaralio.consumer.ui.view.CircleOutlineImageView;

import app.common.AppExtensionsKt;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds SendToItem rows for the send-to list. PERSON items show an avatar from imageUrl with their
 * initials as a placeholder. Every other type shows the ic_send_to_more drawable loaded through
 * Coil, and every row shows itemName. Items come from BaseListAdapter's getItem with an
 * IdItemCallback. Holders are SendToViewHolder instances given a SendToAdapterItemClick built
 * around this adapter.
 */
public final class SendToAdapter extends BaseListAdapter {
    /**
     * Click callback that takes an Integer. onCreateViewHolder passes this adapter, and with it
     * this field, to SendToAdapterItemClick.
     */
    public final Function1<Integer, Unit> onItemClick;

    public SendToAdapter(Function1<? super Integer, Unit> onItemClick) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SendToViewHolder holder = (SendToViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        SendToItem data = (SendToItem) getItem(position);
        Intrinsics.checkNotNullParameter(data, "data");
        // Only PERSON gets an avatar. Any other SendToItemType takes the else branch.
        if (data.itemType == SendToItemType.PERSON) {
            ImageView imageView = (CircleOutlineImageView) holder.itemView.findViewById(R.id.itemImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.itemImage");
            CircleOutlineImageView circleOutlineImageView = (CircleOutlineImageView) imageView;
            String imageUrl = data.imageUrl;
            // A null URL is replaced before the call, so applyAvatarWithPlaceholder never receives
            // null. The initials and 18.0f are passed through as given.
            if (imageUrl == null) {
                imageUrl = "";
            }
            AppExtensionsKt.applyAvatarWithPlaceholder(circleOutlineImageView, imageUrl, data.initials, 18.0f);
        } else {
            // Coil's enqueue returns at once and sets the drawable on moreIconView when the
            // request completes, so binding does not wait for the image.
            ImageView moreIconView = (CircleOutlineImageView) holder.itemView.findViewById(R.id.itemImage);
            Intrinsics.checkNotNullExpressionValue(moreIconView, "itemView.itemImage");
            ImageLoader imageLoader = Coil.imageLoader(moreIconView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(moreIconView.getContext());
            builder.data(Integer.valueOf(R.drawable.ic_send_to_more));
            builder.target(moreIconView);
            imageLoader.enqueue(builder.build());
        }
        // Runs for both item types, after the image has been set or requested.
        TextView textView = (TextView) holder.itemView.findViewById(R.id.itemName);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.itemName");
        textView.setText(data.itemName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SendToViewHolder(parent, new SendToAdapterItemClick(this));
    }
}
