/*
 * Lists the device's external images and videos from MediaStore and turns each row into an
 * ImageItem or VideoItem. Each item's uri points at the collection for its type. loadMediaItems
 * builds the list newest first, and fillVideoDetails takes such a list and replaces each VideoItem
 * with a copy carrying a duration read from its uri. Neither method suspends, and neither uses its
 * continuation.
 */
package app.feed.usecase;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.BindingAdapters;
import com.quaralio.lite_android.io.model.gallery_items.ImageItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaType;
import com.quaralio.lite_android.io.model.gallery_items.VideoItem;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MediaStoreGalleryDataSource implements GalleryDataSource {
    public final Context context;

    public MediaStoreGalleryDataSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Object loadMediaItems(Continuation<? super List<? extends MediaItem>> continuation) {
        List mediaItems = new ArrayList();
        String[] projection = {"_id", "_data", "date_added", "media_type", "mime_type", "title", "_id", "_id"};
        // The selection keeps MediaStore media types 1 (image) and 3 (video) from the external
        // Files collection. Sorting by date_added DESC puts the newest additions first.
        Cursor mediaCursor = this.context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "media_type=1 OR media_type=3", (String[]) null, "date_added DESC");
        // A null cursor skips all reading and yields an empty list.
        if (mediaCursor != null) {
            // moveToFirst is tried only on a non-empty cursor. An empty result skips the loop but
            // still reaches close.
            if (mediaCursor.getCount() > 0 && mediaCursor.moveToFirst()) {
                do {
                    // Any exception while reading one row is printed and that row is skipped, so
                    // the loop goes on with the next row.
                    try {
                        long id = mediaCursor.getLong(mediaCursor.getColumnIndex("_id"));
                        switch (mediaCursor.getInt(mediaCursor.getColumnIndex("media_type"))) {
                            case 1:
                                // The id from the Files table is appended to the Images collection
                                // uri, so id 42 gives that collection's uri ending in /42.
                                Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                Intrinsics.checkNotNullExpressionValue(imageUri, "ContentUris.withAppended\u2026\n            id\n        )");
                                String imageUriString = imageUri.toString();
                                Intrinsics.checkNotNullExpressionValue(imageUriString, "uri.toString()");
                                mediaItems.add(new ImageItem(id, imageUriString, MediaType.PHOTO, null, null));
                                break;
                            case 3:
                                Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                                Intrinsics.checkNotNullExpressionValue(videoUri, "ContentUris.withAppended\u2026\n            id\n        )");
                                String videoUriString = videoUri.toString();
                                Intrinsics.checkNotNullExpressionValue(videoUriString, "uri.toString()");
                                mediaItems.add(new VideoItem(0L, id, videoUriString, MediaType.VIDEO, null, null));
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (mediaCursor.moveToNext());
            }
            mediaCursor.close();
        }
        return mediaItems;
    }

    @Override
    public Object fillVideoDetails(List<? extends MediaItem> list, Continuation<? super List<? extends MediaItem>> continuation) {
        // The output keeps the input order and length; only VideoItem entries are replaced.
        Collection<MediaItem> mappedItems = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(list, 10));
        for (MediaItem item : list) {
            if (item instanceof VideoItem) {
                Context context = this.context;
                // The stored uri string is parsed back into a Uri so the duration can be read
                // through the context, one video at a time.
                Uri uri = Uri.parse(item.getUri());
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(item.uri)");
                item = ((VideoItem) item).deepCopy(BindingAdapters.getVideoDuration(context, uri));
            }
            mappedItems.add(item);
        }
        return mappedItems;
    }
}
