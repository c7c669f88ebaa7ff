/*
 * Compares old and new gallery lists for SelectMediaAdapter. Items match by id. Two videos or two
 * images are checked with equals. For pairs that differ, it reports which of two tracked fields
 * changed so the adapter can update just those binding variables.
 */
package app.createpost.selectmedia;

import com.quaralio.lite_android.io.model.gallery_items.ImageItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.gallery_items.VideoItem;

import java.util.ArrayList;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SelectMediaDiffCallback extends DiffUtil.ItemCallback {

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
        // Pairs of different kinds, or of other MediaItem kinds, always count as unchanged. No
        // payload is then requested for them, and the row keeps its old binding.
        return oldItem instanceof VideoItem && newItem instanceof VideoItem ? Intrinsics.areEqual(oldItem,
                newItem) : oldItem instanceof ImageItem && newItem instanceof ImageItem ?
                Intrinsics.areEqual(oldItem, newItem) : true;
    }

    /**
     * DiffUtil calls this only for pairs with the same id whose contents differ. It returns a
     * non-empty list, or null when no tracked field changed. Its strings must match those
     * SelectMediaAdapter checks.
     */
    @Override
    public Object getChangePayload(Object oldValue, Object newValue) {
        MediaItem oldContent = (MediaItem) oldValue;
        MediaItem newContent = (MediaItem) newValue;
        Intrinsics.checkNotNullParameter(oldContent, "oldItem");
        Intrinsics.checkNotNullParameter(newContent, "newItem");

        ArrayList payloads = new ArrayList();
        // areEqual also treats two null orders as equal. For example, an order going from 2 to 3
        // yields ["PAYLOAD_ORDER"], and if a video's duration changed as well, both markers are
        // listed.
        if (!Intrinsics.areEqual(oldContent.getSelectedOrder(), newContent.getSelectedOrder())) {
            payloads.add("PAYLOAD_ORDER");
        }
        // The duration is compared only when both sides are videos, since only VideoItem has
        // getDuration.
        if (oldContent instanceof VideoItem
                && newContent instanceof VideoItem
                && ((VideoItem) oldContent).getDuration() != ((VideoItem) newContent).getDuration()) {
            payloads.add("PAYLOAD_DURATION");
        }

        // Returning null happens when the items differ only in fields not tracked here. The
        // adapter then receives no payload and rebinds the row in full.
        return payloads.isEmpty() ? null : payloads;
    }
}
