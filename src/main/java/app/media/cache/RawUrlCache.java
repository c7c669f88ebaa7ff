package app.media.cache;

import android.content.Context;

import app.common.AppExtensionsKt;

import java.io.File;

import kotlin.text.StringsKt__IndentKt;

import s1.Unit;
import s1.s.a.Function1;
import s1.s.b.Intrinsics;

public final class RawUrlCache implements UrlCache {
    /**
     * Stateless singleton; the private constructor keeps INSTANCE the only instance.
     */
    public static final RawUrlCache INSTANCE = new RawUrlCache();

    private RawUrlCache() {
    }

    @Override // app.media.cache.UrlCache
    public boolean ensureCached(Context context, String str, Function1<? super Long, Unit> function1) {
        Intrinsics.e(context, "context");
        Intrinsics.e(str, "url");
        return AppExtensionsKt.isCachedFile(this, context, str, function1);
    }

    @Override // app.media.cache.UrlCache
    public void downloadToCache(Context context, String str, Function1<? super Long, Unit> function1) {
        Intrinsics.e(context, "context");
        Intrinsics.e(str, "cachingUrl");
        AppExtensionsKt.downloadToCache(this, context, str, function1);
    }

    @Override // app.media.cache.UrlCache
    public File getCacheFile(Context context, String str) {
        Intrinsics.e(context, "context");
        Intrinsics.e(str, "url");
        Intrinsics.e(context, "context");
        Intrinsics.e(str, "url");
        // Built from getCachePath so the File and the path string always name the same location.
        return new File(getCachePath(context, str));
    }

    @Override // app.media.cache.UrlCache
    public String getCachePath(Context context, String str) {
        Intrinsics.e(context, "context");
        Intrinsics.e(str, "url");
        // No extension is added, unlike GifUrlCache; two URLs that yield the same name share one
        // cache file.
        return context.getCacheDir().toString() + "/" + StringsKt__IndentKt.W(str, "/", null, 2);
    }
}
