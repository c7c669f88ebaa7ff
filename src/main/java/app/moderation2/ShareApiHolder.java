package app.moderation2;

import app.net.api.ShareApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one ShareApi instance. Kotlin's parameter check throws on null before the field is set, so
 * the field is never null.
 */
public final class ShareApiHolder {
    public final ShareApi shareApiService;

    public ShareApiHolder(ShareApi shareApiService) {
        Intrinsics.checkNotNullParameter(shareApiService, "shareApiService");
        this.shareApiService = shareApiService;
    }
}
