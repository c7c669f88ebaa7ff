/*
 * Captures a list of StickerMetaData as a runtime Type for Gson reads.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import app.video.preview.StickerMetaData;

import java.util.List;

public final class SelectorListReadType extends TypeToken<List<? extends StickerMetaData>> {}
