/*
 * Turns a JSON array of mixed media objects into MediaItem instances, and turns a MediaItem list
 * back into JSON. Parsing is done in two stages: org.json reads each array element to find its
 * "type" name, and then Gson deserializes that element's own JSON text into the matching concrete
 * class. Serializing skips that step and hands the whole list to Gson with a List<MediaItem>
 * TypeToken.
 */
package app.converters;

import com.google.gson.Gson;
import com.quaralio.lite_android.database.converters.GsonConverter;
import com.quaralio.lite_android.io.model.gallery_items.ImageItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.gallery_items.MediaType;
import com.quaralio.lite_android.io.model.gallery_items.VideoItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemConverter extends GsonConverter {
    public final List<MediaItem> parseMediaItems(String jsonArrayText) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonArrayText, "value");
        ArrayList<MediaItem> items = new ArrayList<>();
        // Text that is not a JSON array throws JSONException here, before any item is built.
        JSONArray jsonArray = new JSONArray(jsonArrayText);
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            // A non-object element, or an object with no "type" key, throws JSONException and ends
            // the whole parse. No partial list is returned.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String type = jsonObject.getString("type");
            Intrinsics.checkNotNullExpressionValue(type, "jsonObject.getString(\"type\")");
            // valueOf throws IllegalArgumentException for a name that is not a MediaType constant.
            // The branch below depends on constant order, so reordering MediaType changes which
            // class each name maps to.
            int ordinal = MediaType.valueOf(type).ordinal();
            Gson gson;
            String json;
            Class<?> itemClass;
            // The "type" field selects the concrete item class to deserialize into
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any ordinal other than 0 or 1 is rejected, so adding a third MediaType
                    // constant needs a new branch here.
                    throw new NoWhenBranchMatchedException();
                }
                gson = getGson();
                // The element is turned back into text so that Gson can parse it into the chosen
                // class. For example, an array of one ordinal-0 object and one ordinal-1 object
                // yields [ImageItem, VideoItem] in input order.
                json = jsonObject.toString();
                itemClass = VideoItem.class;
            } else {
                gson = getGson();
                json = jsonObject.toString();
                itemClass = ImageItem.class;
            }
            items.add((MediaItem) gson.fromJson(json, itemClass));
        }
        return items;
    }

    public final String serializeMediaItems(List<MediaItem> list) {
        Intrinsics.checkNotNullParameter(list, "selector");
        Gson gson = getGson();
        // Serialization uses the declared element type MediaItem and does not write a separate
        // discriminator, so the output can only be parsed back if each item's own fields include
        // "type".
        Type type = new MediaItemListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        String json = gson.toJson(list, type);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, getType<T>())");
        return json;
    }
}
