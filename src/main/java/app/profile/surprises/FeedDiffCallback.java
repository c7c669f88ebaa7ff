/*
 * DiffUtil item callback for lists of DraftsSurprise entries. Identity is the numeric id. When
 * both entries are FeedInstance, content equality also checks the like flag, the like, comment,
 * share and view counts, the current user's view count and the attachment. A change in any of
 * these lets DiffUtil treat the row as changed while keeping its place.
 */
package app.profile.surprises;

import com.quaralio.consumer.io.model.FeedInstance;

import app.feed.state.DraftsSurprise;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FeedDiffCallback extends DiffUtil.ItemCallback<DraftsSurprise> {

    @Override
    public boolean areItemsTheSame(DraftsSurprise old, DraftsSurprise newItem) {
        Intrinsics.checkNotNullParameter(old, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");
        // Unboxes both ids, so equal values match even when they are held in different Integer
        // objects.
        return old.getId().intValue() == newItem.getId().intValue();
    }

    @Override
    public boolean areContentsTheSame(DraftsSurprise oldItem, DraftsSurprise newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");
        // Content equality always requires matching ids first, so entries with different ids are
        // never reported as having the same content.
        boolean itemsTheSame = areItemsTheSame(oldItem, newItem);
        // Items other than feed instances are compared by id only
        if (!(oldItem instanceof FeedInstance && newItem instanceof FeedInstance)) {
            return itemsTheSame;
        }
        // Example: two feed instances with id 7 and likesCount 5 versus 6 give false. The
        // attachment is compared with null-safe equals, so two null attachments count as equal.
        return itemsTheSame &&
                ((FeedInstance) oldItem).getLikedByCurrentUser() ==
                        ((FeedInstance) newItem).getLikedByCurrentUser() &&
                        ((FeedInstance) oldItem).getLikesCount() ==
                                ((FeedInstance) newItem).getLikesCount() &&
                        ((FeedInstance) oldItem).getCommentsCount() ==
                                ((FeedInstance) newItem).getCommentsCount() &&
                        ((FeedInstance) oldItem).getSharesCount() ==
                                ((FeedInstance) newItem).getSharesCount() &&
                        Intrinsics.areEqual(((FeedInstance) oldItem).getAttachment(),
                        ((FeedInstance) newItem).getAttachment()) &&
                        ((FeedInstance) oldItem).getCurrentUserViewsCount() ==
                                ((FeedInstance) newItem).getCurrentUserViewsCount() &&
                        ((FeedInstance) oldItem).getViewsCount() ==
                                ((FeedInstance) newItem).getViewsCount();
    }

}
