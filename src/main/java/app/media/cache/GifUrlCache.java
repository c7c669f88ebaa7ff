/*
 * A singleton UrlCache for GIFs that stores each file in the app cache directory, named after the
 * URL path segment before the last one, with a ".gif" suffix. Both the existence check and the
 * download are handed to the shared AppExtensionsKt helpers, which receive this instance, the
 * context, the URL and the progress callback. getCacheFile only wraps the path that getCachePath
 * builds in a File.
 */
package app.media.cache;

import android.content.Context;

import app.common.AppExtensionsKt;

import java.io.File;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GifUrlCache implements UrlCache {
    public static final GifUrlCache INSTANCE = new GifUrlCache();

    private GifUrlCache() {
    }

    @Override // app.media.cache.UrlCache
    public boolean ensureCached(Context context, String url, Function1<? super Long, Unit> action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        // Passes this instance so the helper works with this class's naming scheme rather than the
        // raw one.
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
        // the file is named after the path segment before the last one
        String parent = StringsKt.replace(url, "/" + StringsKt.substringAfterLast(url, "/", url), "", false);
        String name = StringsKt.substringAfterLast(parent, "/", parent);
        return context.getCacheDir().toString() + "/" + name + ".gif";
    }
}
