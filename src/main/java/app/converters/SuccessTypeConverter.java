/*
 * Parses JSON text into a SuccessType enum value with the inherited Gson instance and
 * SuccessTypeToken. No serializing method is declared here.
 */
package app.converters;

import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;
import com.quaralio.lite_android.io.enums.SuccessType;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessTypeConverter extends GsonConverter {
    public final SuccessType parseSuccessType(String json) {
        // A null argument throws NullPointerException. A JSON string that names no SuccessType
        // constant gives null from Gson's enum handling, not an exception.
        Intrinsics.checkNotNullParameter(json, "value");
        Gson gson = getGson();
        Type type = new SuccessTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        return gson.fromJson(json, type);
    }
}
