/*
 * The same captured StickerMetaData list type, used by Gson when writing.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import app.video.preview.StickerMetaData;

import java.util.List;

public final class SelectorListWriteType extends TypeToken<List<? extends StickerMetaData>> {}
