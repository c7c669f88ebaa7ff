package app.profile.solterex;

import android.util.Log;

import com.quaralio.lite_android.ui.profile.solterex.model.Solterex;

import app.BindingAdapters;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class SolterexManager {
    public static final SolterexManager INSTANCE = new SolterexManager();

    // Bit 2 of flags selects the default pose, bit 4 the default rotation.
    public static String previewUrl$default(SolterexManager solterexManager, Solterex solterex, String pose, int rotation, int flags) {
        if ((flags & 2) != 0) {
            pose = "head";
        }
        if ((flags & 4) != 0) {
            rotation = 0;
        }
        // With flags 6, both pose and rotation are replaced, giving pose "head" and rotation 0 whatever
        // the caller passed.
        return solterexManager.buildPreviewUrl(BindingAdapters.toOptionsMap(solterex), pose, rotation);
    }

    /**
     * The preview address of the avatar in the given pose, at rotation 0.
     */
    public static String previewUrl(Solterex solterex, String pose) {
        return previewUrl$default(INSTANCE, solterex, pose, 0, 4);
    }

    /**
     * Builds the preview address from the pose, option map and rotation. For example, pose
     * "body" with eye=3, hair=7 and rotation 90 ends in preview/body?eye=3&hair=7&rotation=90.
     */
    public final String buildPreviewUrl(Map<String, Integer> map, String pose, int rotation) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://preview.solterex.com/avatar-builder-v3/");
        sb.append("preview");
        sb.append('/');
        sb.append(pose);
        Iterable iterable = map.entrySet();
        ArrayList arrayList = new ArrayList(BindingAdapters.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        // Query order follows the map's iteration order. The first entry gets "?" and every later
        // one gets "&".
        for (Object obj : iterable) {
            int nextIndex = index + 1;
            // index goes negative only after int overflow, and that case throws instead of
            // producing a wrong separator.
            if (index >= 0) {
                Map.Entry entry = (Map.Entry) obj;
                StringBuilder entryBuilder = new StringBuilder();
                entryBuilder.append(index == 0 ? "?" : "&");
                entryBuilder.append((String) entry.getKey());
                entryBuilder.append('=');
                entryBuilder.append(((Number) entry.getValue()).intValue());
                arrayList.add(entryBuilder.toString());
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // The separator is empty because each piece already carries its own "?" or "&".
        sb.append(CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null));
        StringBuilder rotationBuilder = new StringBuilder();
        rotationBuilder.append("&rotation=");
        rotationBuilder.append(rotation);
        sb.append(rotationBuilder.toString());
        String url = sb.toString();
        // Logs the full address at debug level on every call.
        Log.d("SolterexManager", "makePreviewLink: " + url);
        return url;
    }
}
