/*
 * Converts between JSON text and lists of StickerMetaData with the Gson instance returned by the
 * inherited getGson(). Parsing and serializing each create a separate TypeToken subclass, so Gson
 * knows the element type and does not fall back to generic maps.
 */
package app.converters;

import app.model.video.edit.StickerMetaData;
import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRecordConverter extends GsonConverter {
    public final List<StickerMetaData> parseItemRecords(String json) {
        // A null argument throws NullPointerException at once. Invalid JSON is reported by Gson as
        // a JsonSyntaxException.
        Intrinsics.checkNotNullParameter(json, "value");
        Gson gson = getGson();
        Type type = new ItemRecordListToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        return gson.fromJson(json, type);
    }

    public final String serializeItemRecords(List<StickerMetaData> list) {
        // The toJson result is checked for null before it is returned.
        Intrinsics.checkNotNullParameter(list, "selector");
        Gson gson = getGson();
        Type type = new ItemRecordListSerializeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        String json = gson.toJson(list, type);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, getType<T>())");
        return json;
    }
}
