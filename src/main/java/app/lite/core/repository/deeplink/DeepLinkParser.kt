package app.lite.core.repository.deeplink

import android.net.Uri

import app.animation.Result2


interface DeepLinkParser {
    /**
     * Result2 carries either the parsed link or the failure.
     */
    suspend fun parse(uri: Uri): Result2<DeepLink>
}
