/*
 * A singleton UrlCache that stores each URL under its last path segment, unchanged, in the app
 * cache directory. Existence checks and downloads are handed to the shared AppExtensionsKt
 * helpers, which receive this instance and the progress callback. getCacheFile wraps the same path
 * in a File, so both path methods always agree.
 */
package app.media.cache;

import android.content.Context;

import app.common.AppExtensionsKt;

import java.io.File;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RawUrlCache implements UrlCache {
    public static final RawUrlCache INSTANCE = new RawUrlCache();

    private RawUrlCache() {
    }

    @Override // app.media.cache.UrlCache
    public boolean ensureCached(Context context, String url, Function1<? super Long, Unit> action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        return AppExtensionsKt.isCachedFile(this, context, url, action);
    }

    @Override // app.media.cache.UrlCache
    public void downloadToCache(Context context, String cachingUrl, Function1<? super Long, Unit> action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cachingUrl, "cachingUrl");
        AppExtensionsKt.downloadToCache(this, context, cachingUrl, action);
    }

    @Override // app.media.cache.UrlCache
    public File getCacheFile(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        return new File(getCachePath(context, url));
    }

    @Override // app.media.cache.UrlCache
    public String getCachePath(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        return context.getCacheDir().toString() + "/" + StringsKt.substringAfterLast(url, "/", url);
    }
}
