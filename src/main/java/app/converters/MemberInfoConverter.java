/*
 * Parses JSON text into a single TargetUser through the inherited Gson instance and
 * MemberInfoToken. Only the parsing direction is provided here.
 */
package app.converters;

import app.data.dto.TargetUser;
import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoConverter extends GsonConverter {
    public final TargetUser parseMemberInfo(String json) {
        // A null argument throws NullPointerException before Gson is called.
        Intrinsics.checkNotNullParameter(json, "value");
        Gson gson = getGson();
        Type type = new MemberInfoToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        return gson.fromJson(json, type);
    }
}
