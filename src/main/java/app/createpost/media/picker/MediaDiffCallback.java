/*
 * Tells ListAdapter which old and new media entries are the same item, by equal id, and whether a
 * matched row must be redrawn.
 */
package app.createpost.media.picker;

import com.quaralio.lite_android.io.model.gallery_items.ImageItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.gallery_items.VideoItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        MediaItem oldItem = (MediaItem) oldValue;
        MediaItem newItem = (MediaItem) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        MediaItem oldItem = (MediaItem) oldValue;
        MediaItem newItem = (MediaItem) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two videos or two images are compared with equals. Any other pairing, such as a video
        // replaced by an image with the same id, counts as unchanged, so that row is not rebound.
        return oldItem instanceof VideoItem && newItem instanceof VideoItem ? Intrinsics.areEqual(oldItem, newItem) :
                oldItem instanceof ImageItem && newItem instanceof ImageItem ? Intrinsics.areEqual(oldItem, newItem) : true;
    }
}
