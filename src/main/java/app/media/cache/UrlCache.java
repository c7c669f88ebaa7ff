package app.media.cache;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface UrlCache {
    /**
     * Contract shared by the GIF and raw caches, both of which place files directly under the
     * context's cache directory.
     */
    boolean ensureCached(Context context, String str, Function1<? super Long, Unit> function1);

    void downloadToCache(Context context, String str, Function1<? super Long, Unit> function1);

    File getCacheFile(Context context, String str);

    String getCachePath(Context context, String str);
}
