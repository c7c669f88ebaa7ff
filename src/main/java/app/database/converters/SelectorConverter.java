/*
 * Converts StickerMetaData lists to and from JSON with the inherited Gson. Matching read and write
 * TypeToken subclasses carry the element type so entries round-trip.
 */
package app.database.converters;

import app.video.preview.StickerMetaData;

import com.google.gson.Gson;
import com.quaralio.consumer.database.converters.GsonConverter;

import java.lang.reflect.Type;
import java.util.List;

public final class SelectorConverter extends GsonConverter {

    public final List<StickerMetaData> parseSelectors(String value) {
        Gson gson = getGson();
        Type type = new SelectorListReadType().getType();
        // The captured element type makes Gson produce StickerMetaData objects rather than generic
        // maps.
        return gson.fromJson(value, type);
    }

    public final String serializeSelectors(List<StickerMetaData> selector) {
        Gson gson = getGson();
        Type type = new SelectorListWriteType().getType();
        return gson.toJson(selector, type);
    }
}
