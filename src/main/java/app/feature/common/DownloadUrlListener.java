/*
 * Success listener for a dynamic-link lookup that forwards the link's URI, converted to a string,
 * to the callback.
 */
package app.feature.common;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadUrlListener<TResult> implements OnSuccessListener {
  public final Function1 urlCallback;

  public DownloadUrlListener(Function1 urlCallback) {
    this.urlCallback = urlCallback;
  }

  @Override
  public void onSuccess(Object result) {
    // The result is cast to PendingDynamicLinkData, so a result of another type throws. A null
    // result, or one with no link, leaves the callback uncalled.
    PendingDynamicLinkData dynamicLinkData = (PendingDynamicLinkData) result;
    Uri downloadUrl = null;
    if (dynamicLinkData != null) {
      downloadUrl = dynamicLinkData.getLink();
    }
    if (downloadUrl != null) {
      Function1 urlCallback = this.urlCallback;
      String uri = downloadUrl.toString();
      Intrinsics.checkNotNullExpressionValue(uri, "it.toString()");
      urlCallback.invoke(uri);
    }
  }
}
