/*
 * Stores one ReceiverData as a JSON string and rebuilds it, through the inherited Gson. Separate
 * TypeToken subclasses for each direction both name ReceiverData.
 */
package app.database.converters;

import app.surprise.price.ReceiverData;

import com.google.gson.Gson;
import com.quaralio.consumer.database.converters.GsonConverter;

import java.lang.reflect.Type;

public final class ReceiverDataConverter extends GsonConverter {

    public final ReceiverData parseReceiverData(String value) {
        Gson gson = getGson();
        Type type = new ReceiverDataReadType().getType();
        // The cast is needed because this fromJson overload returns a generic result typed by the
        // Type argument.
        return (ReceiverData) gson.fromJson(value, type);
    }

    public final String serializeReceiverData(ReceiverData receiverData) {
        Gson gson = getGson();
        Type type = new ReceiverDataWriteType().getType();
        return gson.toJson(receiverData, type);
    }
}
