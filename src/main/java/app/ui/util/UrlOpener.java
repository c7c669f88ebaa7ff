/*
 * Opens a link, first as a Custom Tabs browser view with a toolbar in the brand colour, and if
 * that start fails, with any app that can view the URI. It returns false only when neither works.
 */
package app.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quaralio.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class UrlOpener {

    public static final boolean openUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW");
        // OR-ing in 0xff000000 forces a fully opaque colour; for example, 0x00336699 becomes
        // 0xff336699.
        Integer toolbarColor = context.getColor(R.color.brand_blue) | 0xff000000;
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            // Putting the session key, even with a null binder, is what marks the intent for a
            // browser that supports Custom Tabs.
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionBundle);
        }
        boolean opened = true;
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(colorBundle);
        Intrinsics.checkNotNullExpressionValue(intent, "customTabIntentSite.intent");
        intent.setFlags(1073741824);
        // Any Throwable from starting the intent, such as no matching activity, moves control to
        // the plain view fallback.
        try {
            intent.setData(uri);
            context.startActivity(intent, null);
        } catch (Throwable unused) {
            // Fall back to any app that can view the link.
            Intent fallbackIntent = new Intent("android.intent.action.VIEW", uri);
            fallbackIntent.setFlags(268435456);
            // resolveActivity is checked first, so the fallback start is only tried when some app
            // handles the URI.
            if (fallbackIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(fallbackIntent);
            } else {
                opened = false;
            }
        }
        return opened;
    }
}
