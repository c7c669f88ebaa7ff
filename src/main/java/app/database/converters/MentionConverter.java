/*
 * Converts MentionModel lists to and from JSON. It does not extend GsonConverter; instead it holds
 * its own GsonConverter and takes the Gson from it on every call.
 */
package app.database.converters;

import com.google.gson.Gson;
import com.quaralio.consumer.database.converters.GsonConverter;
import com.quaralio.consumer.io.model.MentionModel;

import java.lang.reflect.Type;
import java.util.List;

public final class MentionConverter {

    /**
     * Created once per MentionConverter and shared by both methods.
     */
    public final GsonConverter converter = new GsonConverter();

    public final List<MentionModel> parseMentions(String value) {
        Gson gson = converter.getGson();
        Type type = new MentionListReadType().getType();
        // The captured list type makes Gson build MentionModel elements rather than untyped maps.
        return gson.fromJson(value, type);
    }

    public final String serializeMentions(List<MentionModel> value) {
        Gson gson = converter.getGson();
        Type type = new MentionListWriteType().getType();
        return gson.toJson(value, type);
    }
}
