/*
 * Converts between JSON text and lists of MentionOutputDTO with the Gson instance returned by the
 * inherited getGson(). Each direction creates its own TypeToken, so Gson keeps the element type
 * during both parsing and serialization.
 */
package app.converters;

import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;
import com.quaralio.lite_android.io.model.MentionOutputDTO;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MentionOutputConverter extends GsonConverter {
    public final List<MentionOutputDTO> parseMentionOutputs(String json) {
        // A null argument throws NullPointerException. Invalid JSON reaches the caller as Gson's
        // JsonSyntaxException.
        Intrinsics.checkNotNullParameter(json, "value");
        Gson gson = getGson();
        Type type = new MentionOutputListToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        return gson.fromJson(json, type);
    }

    public final String serializeMentionOutputs(List<MentionOutputDTO> list) {
        // The JSON string is checked for null before it is returned.
        Intrinsics.checkNotNullParameter(list, "selector");
        Gson gson = getGson();
        Type type = new MentionOutputListSerializeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        String json = gson.toJson(list, type);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, getType<T>())");
        return json;
    }
}
