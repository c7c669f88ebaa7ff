/*
 * Converts between JSON text and lists of TeamMember with the Gson instance returned by the
 * inherited getGson(). Each direction creates its own TypeToken, so Gson builds TeamMember objects
 * rather than generic maps.
 */
package app.converters;

import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;
import com.quaralio.lite_android.io.model.nomination.TeamMember;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TeamMemberConverter extends GsonConverter {
    public final List<TeamMember> parseTeamMembers(String json) {
        // A null argument throws NullPointerException before parsing. Invalid JSON fails inside
        // Gson with a JsonSyntaxException.
        Intrinsics.checkNotNullParameter(json, "value");
        Gson gson = getGson();
        Type type = new TeamMemberListToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        return gson.fromJson(json, type);
    }

    public final String serializeTeamMembers(List<TeamMember> list) {
        // The serialized string is checked for null, so callers always get a non-null result.
        Intrinsics.checkNotNullParameter(list, "selector");
        Gson gson = getGson();
        Type type = new TeamMemberListSerializeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        String json = gson.toJson(list, type);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, getType<T>())");
        return json;
    }
}
