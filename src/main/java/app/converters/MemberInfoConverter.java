package app.converters;

import app.data.dto.TargetUser;
import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;

import java.lang.reflect.Type;

import s1.s.b.o;

public final class MemberInfoConverter extends GsonConverter {
    /**
     * Returns null for empty input or a JSON null. This class has no writer.
     */
    public final TargetUser parseMemberInfo(String str) {
        o.e(str, "value");
        Gson gson = getGson();
        Type type = new MemberInfoToken().getType();
        o.d(type, "object : TypeToken<T>() {}.type");
        return (TargetUser) gson.fromJson(str, type);
    }
}
