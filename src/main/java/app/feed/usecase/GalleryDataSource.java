package app.feed.usecase;

import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Loads device media and enriches video items with their details.
 */
public interface GalleryDataSource {
    Object fillVideoDetails(List<? extends MediaItem> list, Continuation<? super List<? extends MediaItem>> continuation);

    Object loadMediaItems(Continuation<? super List<MediaItem>> continuation);
}
