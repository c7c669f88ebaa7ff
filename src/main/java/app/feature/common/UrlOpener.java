/*
 * Opens a URL by building a custom-tabs style VIEW intent by hand. If starting it throws, it
 * retries with a plain VIEW intent. It returns true when an activity was started and false when
 * nothing can handle the URL.
 */
package app.feature.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quaralio.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens given URL in a custom tab, falling back to a plain view intent.
 */
public final class UrlOpener {
  public static final boolean openUrl(Context context, String url) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(url, "url");

    Uri uri = Uri.parse(url);

    Intent intent = new Intent("android.intent.action.VIEW");

    Object colorResources = androidx.core.content.ContextCompat.class;

    // OR-ing with 0xff000000 makes the color fully opaque; for example, 0x80123456 becomes
    // 0xff123456.
    Integer color = context.getColor(R.color.white) | 0xff000000;

    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
      Bundle bundle = new Bundle();
      // A session extra holding a null binder marks the intent as a custom tab request without a
      // bound session.
      bundle.putBinder("android.support.customtabs.extra.SESSION", null);
      intent.putExtras(bundle);
    }
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

    Bundle bundle = new Bundle();
    if (color != null) {
      bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
    }
    intent.putExtras(bundle);

    Intrinsics.checkNotNullExpressionValue(intent, "customTabIntentSite.intent");

    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    try {
      intent.setData(uri);
      context.startActivity(intent, null);
      return true;
    } catch (Throwable tr) {
      Intent intentView = new Intent("android.intent.action.VIEW", uri);
      intentView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (intentView.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(intentView);
        return true;
      } else {
        return false;
      }
    }
  }
}
