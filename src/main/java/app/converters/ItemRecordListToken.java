/*
 * Captures List<? extends StickerMetaData> as a runtime Type for parsing sticker lists.
 */
package app.converters;

import app.model.video.edit.StickerMetaData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ItemRecordListToken extends TypeToken<List<? extends StickerMetaData>> {
}
