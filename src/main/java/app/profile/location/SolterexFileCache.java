package app.profile.location;

import android.content.Context;

import app.BindingAdapters;
import app.cache.gif.GifCache;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Every URL is cached to the same file in the cache directory.
public final class SolterexFileCache implements GifCache {
  /**
   * Shared instance, since no state is held.
   */
  public static final SolterexFileCache INSTANCE = new SolterexFileCache();

  @Override
  public boolean download(Context context, String url, Function1<? super Long, Unit> listener) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(url, "url");
    // The URL is only null-checked here; every download lands in the same file, replacing the last
    // one.
    return BindingAdapters.downloadFile(this, context, url, listener);
  }

  @Override
  public File getFile(Context context, String url) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(url, "url");
    // Must name the same path as getPath, for example "<cacheDir>/solterex.png" for any URL.
    return new File(context.getCacheDir().toString() + "/solterex.png");
  }

  @Override
  public String getPath(Context context, String url) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(url, "url");
    // Keep in step with getFile.
    return context.getCacheDir().toString() + "/solterex.png";
  }
}
