/*
 * Converts a list of VideoClip to and from a JSON string. It uses the Gson instance from the
 * inherited getGson(), with TypeToken subclasses that tell Gson the element type.
 */
package app.database.converters;

import app.video.clip.VideoClip;

import com.google.gson.Gson;
import com.quaralio.consumer.database.converters.GsonConverter;

import java.lang.reflect.Type;
import java.util.List;

public final class DataListConverter extends GsonConverter {

    public final List<VideoClip> parseDataList(String value) {
        Gson gson = getGson();
        Type type = new DataListReadType().getType();
        // The captured list type makes Gson build VideoClip elements rather than generic maps.
        return gson.fromJson(value, type);
    }

    public final String serializeDataList(List<VideoClip> selector) {
        Gson gson = getGson();
        Type type = new DataListWriteType().getType();
        return gson.toJson(selector, type);
    }
}
