package app.lite.core.repository.deeplink;

import android.net.Uri;

import app.animation.Result2;

import kotlin.coroutines.Continuation;

public interface DeepLinkParser {
    /**
     * Result2 carries either the parsed link or the failure.
     */
    Object parse(Uri uri, Continuation<? super Result2<? extends DeepLink>> continuation);
}
