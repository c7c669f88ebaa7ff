package app.feature.common;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadUrlListener<TResult> implements d.h.a.e.p.g {
  public final Function1 urlCallback;

  public DownloadUrlListener(Function1 urlCallback) {
    this.urlCallback = urlCallback;
  }

  @Override
  public void onSuccess(Object result) {
    // A null result or a null URI is ignored, so the callback runs only with a non-null URI
    // string. Any other result type throws on this cast.
    d.h.b.m.b dynamicLinkData = (d.h.b.m.b) result;
    Uri downloadUrl = null;
    if (dynamicLinkData != null) {
      downloadUrl = dynamicLinkData.a();
    }
    if (downloadUrl != null) {
      Function1 urlCallback = this.urlCallback;
      String uri = downloadUrl.toString();
      Intrinsics.checkNotNullExpressionValue(uri, "it.toString()");
      urlCallback.invoke(uri);
    }
  }
}
