/*
 * Stores a single PrizeSelector as JSON text and rebuilds it on read, using the inherited Gson and
 * a TypeToken per direction.
 */
package app.database.converters;

import app.surprise.price.PrizeSelector;

import com.google.gson.Gson;
import com.quaralio.consumer.database.converters.GsonConverter;

import java.lang.reflect.Type;

public final class ItemConverter extends GsonConverter {

    public final PrizeSelector parseItem(String value) {
        Gson gson = getGson();
        Type type = new ItemReadType().getType();
        // ItemReadType and ItemWriteType must both name PrizeSelector for stored values to
        // round-trip.
        return (PrizeSelector) gson.fromJson(value, type);
    }

    public final String serializeItem(PrizeSelector selector) {
        Gson gson = getGson();
        Type type = new ItemWriteType().getType();
        // Passing the captured type rather than the runtime class makes Gson serialize by the
        // declared PrizeSelector type; a null selector becomes the JSON text null.
        return gson.toJson(selector, type);
    }
}
