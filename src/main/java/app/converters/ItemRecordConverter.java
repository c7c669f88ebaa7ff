package app.converters;

import app.model.video.edit.StickerMetaData;
import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;

import java.lang.reflect.Type;
import java.util.List;

import s1.s.b.o;

public final class ItemRecordConverter extends GsonConverter {
    /**
     * Gson returns null for empty input or a JSON null, so callers may receive null.
     */
    public final List<StickerMetaData> parseItemRecords(String str) {
        o.e(str, "value");
        Gson gson = getGson();
        Type type = new ItemRecordListToken().getType();
        o.d(type, "object : TypeToken<T>() {}.type");
        return (List) gson.fromJson(str, type);
    }

    /**
     * The serialize token captures the same List type as the parse token.
     */
    public final String serializeItemRecords(List<StickerMetaData> list) {
        o.e(list, "selector");
        Gson gson = getGson();
        Type type = new ItemRecordListSerializeToken().getType();
        o.d(type, "object : TypeToken<T>() {}.type");
        String json = gson.toJson(list, type);
        o.d(json, "gson.toJson(value, getType<T>())");
        return json;
    }
}
