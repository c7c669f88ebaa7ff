/*
 * Converts between JSON text and sets of MentionSuggest with the inherited Gson instance and
 * set-typed TypeTokens. Parsing builds a Set, so duplicate array entries collapse according to
 * MentionSuggest equality: for example, three entries of which two are equal give a set of two.
 */
package app.converters;

import com.google.gson.Gson;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.database.converters.GsonConverter;

import java.lang.reflect.Type;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MentionSuggestConverter extends GsonConverter {
    public final Set<MentionSuggest> parseMentionSuggests(String json) {
        // A null argument throws NullPointerException. Malformed JSON throws JsonSyntaxException
        // from Gson.
        Intrinsics.checkNotNullParameter(json, "value");
        Gson gson = getGson();
        Type type = new MentionSuggestSetToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        return gson.fromJson(json, type);
    }

    public final String serializeMentionSuggests(Set<MentionSuggest> set) {
        // A set serializes as a JSON array in the set's own iteration order.
        Intrinsics.checkNotNullParameter(set, "selector");
        Gson gson = getGson();
        Type type = new MentionSuggestSetSerializeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        String json = gson.toJson(set, type);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, getType<T>())");
        return json;
    }
}
