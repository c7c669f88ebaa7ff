package app.converters;

import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;
import com.quaralio.lite_android.io.model.MentionOutputDTO;

import java.lang.reflect.Type;
import java.util.List;

import s1.s.b.o;

public final class MentionOutputConverter extends GsonConverter {
    /**
     * Gson returns null for empty input or a JSON null, so callers may receive null here.
     */
    public final List<MentionOutputDTO> parseMentionOutputs(String str) {
        o.e(str, "value");
        Gson gson = getGson();
        Type type = new MentionOutputListToken().getType();
        o.d(type, "object : TypeToken<T>() {}.type");
        return (List) gson.fromJson(str, type);
    }

    /**
     * Uses a separate token that captures the same List type as parsing.
     */
    public final String serializeMentionOutputs(List<MentionOutputDTO> list) {
        o.e(list, "selector");
        Gson gson = getGson();
        Type type = new MentionOutputListSerializeToken().getType();
        o.d(type, "object : TypeToken<T>() {}.type");
        String json = gson.toJson(list, type);
        o.d(json, "gson.toJson(value, getType<T>())");
        return json;
    }
}
