/*
 * Captures List<MediaItem> as a Gson Type for serializing media item lists.
 */
package app.converters;

import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MediaItemListTypeToken extends TypeToken<List<MediaItem>> {
}
