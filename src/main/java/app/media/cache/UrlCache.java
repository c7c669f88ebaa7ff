/*
 * A contract for caching remote media as local files: check whether a URL is already cached,
 * download it, and map a URL to its local File or path.
 */
package app.media.cache;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface UrlCache {
    boolean ensureCached(Context context, String url, Function1<? super Long, Unit> action);

    void downloadToCache(Context context, String cachingUrl, Function1<? super Long, Unit> action);

    File getCacheFile(Context context, String url);

    String getCachePath(Context context, String url);
}
