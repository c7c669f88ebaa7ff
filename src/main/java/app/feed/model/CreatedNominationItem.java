/*
 * Read-only view of a created nomination feed entry, giving its id, creation time, media, loading
 * progress and flags, plus a copy that replaces the new-post flag.
 */
package app.feed.model;

import com.quaralio.lite_android.io.model.gallery_items.MediaItem;

import app.feed.click.FeedItem;

import java.util.List;

public interface CreatedNominationItem extends FeedItem {
    long getCreatedTime();

    List<MediaItem> getGalleryItems();

    long getId();

    int getLoadingProgress();

    boolean isLoading();

    boolean isNewPost();

    /** Returns a copy with the given new-post flag. */
    CreatedNominationItem withLoading(boolean newPost);
}
