/*
 * Turns a list of EffectData into a JSON string and back using the inherited Gson instance. The
 * read and write TypeToken subclasses both name the same list type, so stored values round-trip.
 */
package app.database.converters;

import com.google.gson.Gson;
import com.quaralio.consumer.database.converters.GsonConverter;
import com.quaralio.consumer.ui.video.record.EffectData;

import java.lang.reflect.Type;
import java.util.List;

public final class EffectListConverter extends GsonConverter {

    public final List<EffectData> parseEffects(String value) {
        Gson gson = getGson();
        Type type = new EffectListReadType().getType();
        // Without the token's element type, Gson would return untyped maps instead of EffectData.
        return gson.fromJson(value, type);
    }

    public final String serializeEffects(List<EffectData> selector) {
        Gson gson = getGson();
        Type type = new EffectListWriteType().getType();
        return gson.toJson(selector, type);
    }
}
