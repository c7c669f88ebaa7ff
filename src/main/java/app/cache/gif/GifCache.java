package app.cache.gif;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import s1.s.a.Function1;

/**
 * getFile and getPath name the same cache location for a url.
 */
public interface GifCache {
    
    File getFile(final Context context, final String url);
    
    String getPath(final Context context, final String url);
    
    boolean download(final Context context, final String url, final Function1<? super Long, Unit> listener);
}
