/*
 * Backs the gallery grid the user picks media from. Photos and videos get different row layouts
 * through the view type. Each row's binding receives the item, its selection order and the click
 * listener. When a new list is submitted, SelectMediaDiffCallback finds the changed rows. For a
 * changed row it also hands over marker strings, and the payload overload then resets only the
 * order or duration variables instead of rebinding the whole row.
 */
package app.createpost.selectmedia;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.gallery_items.ImageItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaType;
import com.quaralio.lite_android.io.model.gallery_items.VideoItem;

import app.navigation.core.ui.BindingViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectMediaAdapter extends ListAdapter<MediaItem, BindingViewHolder> {

    public final SelectMediaClickListener listener;

    public interface SelectMediaClickListener {
        void onMediaClicked(MediaItem mediaItem);
    }

    public SelectMediaAdapter(SelectMediaClickListener listener) {
        super(new SelectMediaDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "onItemClickedListener");
        this.listener = listener;
    }

    public int getItemViewType(int position) {
        // PHOTO maps to type 0 and every other media type to 1. onCreateViewHolder branches on
        // exactly these values, so any non-photo type gets the video layout.
        return getCurrentList().get(position).getType() == MediaType.PHOTO ? 0 : 1;
    }

    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding;
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.lite_item_select_photo,
                    parent,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026  parent, false\n        )");
            return new BindingViewHolder(binding, null);
        }
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lite_item_select_video,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026  parent, false\n        )");
        return new BindingViewHolder(binding, null);
    }

    /**
     * Used for every full bind. The order and listener are set for each item. The switch then goes
     * by the MediaType ordinal: case 0 needs an ImageItem and case 1 a VideoItem, or the cast
     * throws. Any other ordinal gets only the order and the listener.
     */
    public final void bindMedia(BindingViewHolder holder, MediaItem mediaItem) {
        ViewDataBinding binding = holder.binding;
        // Data binding variable ids: 70 order number, 29 listener, 21 image, 77 video, 12 video duration
        binding.setVariable(70, mediaItem.getSelectedOrder());
        binding.setVariable(29, listener);
        switch (mediaItem.getType().ordinal()) {
            case 0:
                binding.setVariable(21, (ImageItem) mediaItem);
                break;
            case 1:
                VideoItem videoItem = (VideoItem) mediaItem;
                binding.setVariable(77, videoItem);
                binding.setVariable(12, videoItem.getDuration());
                break;
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MediaItem mediaItem = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(mediaItem, "currentList[position]");
        bindMedia(holder, mediaItem);
    }

    public void onBindViewHolder(BindingViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The list is empty when the change carried no payload, including when the diff callback
        // returned null. In that case the row is bound in full, the same as in the two-argument
        // overload.
        if (payloads.isEmpty()) {
            MediaItem mediaItem = getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(mediaItem, "currentList[position]");
            bindMedia(holder, mediaItem);
        } else {
            // Each payload is a list of change markers produced by the diff callback
            for (Object changes : payloads) {
                // RecyclerView may merge several notifications for one row, so more than one list
                // can arrive. Anything that is not a List is skipped and leaves the row as it was.
                List markers = changes instanceof List ? (List) changes : null;
                if (markers != null) {
                    for (Object payload : markers) {
                        if (Intrinsics.areEqual(payload, "PAYLOAD_ORDER")) {
                            ViewDataBinding binding = holder.binding;
                            // The new order is read from the current list, not from the payload.
                            // For example, if a pick is removed and an item's order drops from 3
                            // to 2, the row shows 2.
                            Object selectedOrder = getCurrentList().get(position).getSelectedOrder();
                            binding.setVariable(70, selectedOrder);
                        } else if (Intrinsics.areEqual(payload, "PAYLOAD_DURATION")) {
                            ViewDataBinding binding = holder.binding;
                            Object currentItem = getCurrentList().get(position);
                            VideoItem videoItem = currentItem instanceof VideoItem ? (VideoItem) currentItem : null;
                            // A non-video item at this position gets a duration of 0L. For a video
                            // whose duration changed from 0 to 15000, the binding receives 15000.
                            binding.setVariable(12, videoItem != null ? videoItem.getDuration() : 0L);
                            // the tile's click hands on the item with its length, which decides the crop
                            if (videoItem != null) binding.setVariable(77, videoItem);
                        }
                    }
                }
            }

        }
    }
}
