/*
 * Builds the solterex preview image URL from a pose, a rotation and the solterex's options as
 * query parameters. The two short buildUrl overloads go through buildUrlWithDefaults, which uses a
 * bit mask to fill in a default pose and rotation before it turns the Solterex into an option map.
 * The map overload does the string building itself.
 */
package app.profile.solterex2;

import com.quaralio.consumer.ui.profile.solterex.model.Solterex;

import app.BindingAdapters;
import app.common.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SolterexUrlBuilder {
    public static final SolterexUrlBuilder INSTANCE = new SolterexUrlBuilder();

    // Bits of i4 select the default pose and rotation
    public static String buildUrlWithDefaults(SolterexUrlBuilder builder, Solterex solterex, String section, int rotation, int i4) {
        // Bit 2 forces pose "head", and bit 4 forces rotation 0. For example, buildUrl(solterex)
        // passes 6 and gets pose "head" with rotation 0, while buildUrl(solterex, pose) passes 4
        // and keeps the pose.
        if ((i4 & 2) != 0) {
            section = "head";
        }

        int actualRotation = (i4 & 4) != 0 ? 0 : rotation;

        Intrinsics.checkNotNullParameter(solterex, "solterex");
        // This check comes after the defaulting, so a null pose is accepted whenever bit 2 is set.
        Intrinsics.checkNotNullParameter(section, "pose");
        String url = buildUrl(AppExtensionsKt.toParamMap(solterex), section, actualRotation);
        return url;
    }

    public static String buildUrl(Solterex solterex) {
        return buildUrlWithDefaults(INSTANCE, solterex, null, 0, 6);
    }

    public static String buildUrl(Solterex solterex, String pose) {
        return buildUrlWithDefaults(INSTANCE, solterex, pose, 0, 4);
    }

    public static String buildUrl(Map<String, Integer> options, String pose, int rotation) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(pose, "pose");

        StringBuilder builder = new StringBuilder().append("https://preview.solterex.com/avatar-builder-v3/preview/").append(pose);
        Intrinsics.checkNotNullParameter(options, "$this$asQuery");

        Iterable<Map.Entry<String, Integer>> entries = options.entrySet();
        ArrayList<String> params = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(entries, 10));
        int index = 0;

        for (Map.Entry<String, Integer> entry : entries) {
            int nextIndex = index + 1;
            // Guards against the int counter wrapping negative on a huge map.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // The first entry opens the query with "?" and each later one adds "&". Options
            // {hair=3, eyes=1} give "?hair=3&eyes=1", in the map's iteration order, and
            // "&rotation=0" follows after that.
            String paramSign = index == 0 ? "?" : "&";
            params.add(new StringBuilder().append(paramSign).append(entry.getKey()).append('=')
                    .append(entry.getValue().intValue()).toString());
            index = nextIndex;
        }

        String url = builder.append(String.join("", params)).append("&rotation=" + rotation).toString();
        Intrinsics.checkNotNullExpressionValue(url, "StringBuilder().apply(builderAction).toString()");
        return url;
    }
}
