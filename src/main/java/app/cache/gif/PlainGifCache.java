package app.cache.gif;

import android.content.Context;

import java.io.File;

import kotlin.text.StringsKt__IndentKt;

import app.BindingAdapters;
import kotlin.Unit;
import s1.s.a.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same contract as HashedGifCache with a different file name rule, so the two can name different
 * files for one url.
 */
public final class PlainGifCache implements GifCache {
    public static final PlainGifCache INSTANCE;

    /**
     * Only builds a File; nothing on disk is created or checked.
     */
    public File getFile(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        return new File(this.getPath(context, url));
    }

    /**
     * Unlike HashedGifCache, no extension is added; the kept part of the url becomes the file name
     * as is.
     */
    public String getPath(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        final StringBuilder sb = new StringBuilder();
        sb.append(context.getCacheDir().toString());
        sb.append("/");
        sb.append(StringsKt__IndentKt.W(url, "/", null, 2));
        return sb.toString();
    }

    public boolean download(final Context context, final String url, final Function1<? super Long, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        return BindingAdapters.downloadGif(this, context, url, listener);
    }

    static {
        INSTANCE = new PlainGifCache();
    }
}
