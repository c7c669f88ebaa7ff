package app.converters;

import com.google.gson.Gson;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.database.converters.GsonConverter;

import java.lang.reflect.Type;
import java.util.Set;

import s1.s.b.o;

public final class MentionSuggestConverter extends GsonConverter {
    /**
     * Gson returns null for empty input or a JSON null, so the Set result may be null. Sets are
     * built in insertion order.
     */
    public final Set<MentionSuggest> parseMentionSuggests(String str) {
        o.e(str, "value");
        Gson gson = getGson();
        Type type = new MentionSuggestSetToken().getType();
        o.d(type, "object : TypeToken<T>() {}.type");
        return (Set) gson.fromJson(str, type);
    }

    /**
     * Uses a separate token that captures the same Set type as the parse side.
     */
    public final String serializeMentionSuggests(Set<MentionSuggest> set) {
        o.e(set, "selector");
        Gson gson = getGson();
        Type type = new MentionSuggestSetSerializeToken().getType();
        o.d(type, "object : TypeToken<T>() {}.type");
        String json = gson.toJson(set, type);
        o.d(json, "gson.toJson(value, getType<T>())");
        return json;
    }
}
