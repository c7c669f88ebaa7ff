/*
 * Captures List<? extends StickerMetaData> as a Gson Type used when serializing sticker lists.
 */
package app.converters;

import app.model.video.edit.StickerMetaData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ItemRecordListSerializeToken extends TypeToken<List<? extends StickerMetaData>> {
}
