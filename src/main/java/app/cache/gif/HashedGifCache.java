package app.cache.gif;

import android.content.Context;

import java.io.File;

import kotlin.text.StringsKt__IndentKt;

import app.BindingAdapters;
import app.database.util.TextHelper;
import kotlin.Unit;
import s1.s.a.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HashedGifCache implements GifCache {
    public static final HashedGifCache INSTANCE;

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
     * The name depends only on the url and the cache directory, so equal urls always resolve to
     * one file, and ".gif" is always appended.
     */
    public String getPath(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        final StringBuilder sb = new StringBuilder();
        sb.append(context.getCacheDir().toString());
        sb.append("/");
        // drops the file name and names the cache file after the url's parent segment
        sb.append(StringsKt__IndentKt.W(StringsKt__IndentKt.G(url, TextHelper.prependChar('/', StringsKt__IndentKt.W(url, "/", null, 2)), "", false, 4), "/", null, 2));
        sb.append(".gif");
        return sb.toString();
    }

    public boolean download(final Context context, final String url, final Function1<? super Long, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        return BindingAdapters.downloadGif(this, context, url, listener);
    }

    static {
        INSTANCE = new HashedGifCache();
    }
}
