package app.media.cache;

import android.content.Context;

import app.common.AppExtensionsKt;

import java.io.File;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GifUrlCache implements UrlCache {
    /**
     * Stateless singleton; the private constructor keeps INSTANCE the only instance.
     */
    public static final GifUrlCache INSTANCE = new GifUrlCache();

    private GifUrlCache() {
    }

    @Override // app.media.cache.UrlCache
    public boolean ensureCached(Context context, String str, Function1<? super Long, Unit> function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        // Passes this instance and the caller's callback straight to the shared helper.
        return AppExtensionsKt.isCachedFile(this, context, str, function1);
    }

    @Override // app.media.cache.UrlCache
    public void downloadToCache(Context context, String str, Function1<? super Long, Unit> function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "cachingUrl");
        AppExtensionsKt.downloadToCache(this, context, str, function1);
    }

    @Override // app.media.cache.UrlCache
    public File getCacheFile(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        // Built from getCachePath so the File and the path string always name the same location.
        return new File(getCachePath(context, str));
    }

    @Override // app.media.cache.UrlCache
    public String getCachePath(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        // the file is named after the path segment before the last one
        String parent = StringsKt.replace(str, "/" + StringsKt.substringAfterLast(str, "/", str), "", false);
        String name = StringsKt.substringAfterLast(parent, "/", parent);
        // Always ends in .gif whatever the URL's own suffix, and sits directly in getCacheDir()
        // with no subdirectory.
        return context.getCacheDir().toString() + "/" + name + ".gif";
    }
}
