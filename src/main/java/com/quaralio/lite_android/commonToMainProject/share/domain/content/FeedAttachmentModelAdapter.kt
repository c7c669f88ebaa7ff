/*
 * Turns a feed attachment into share content. On the IO dispatcher, the file is downloaded into
 * the app cache if it is not already there. It is then exposed as a FileProvider content URI and
 * wrapped as image or video content, chosen by media type. Any exception is returned as
 * Result2.Error instead of being thrown.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

import android.content.Context
import androidx.core.content.FileProvider
import app.cache.gif.PlainGifCache
import share.content.ShareContent2
import share.content.ShareableProcessor
import app.downloadGif
import app.isCached
import app.animation.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class FeedAttachmentModelAdapter(
    private val appContext: Context
) : ShareableProcessor<FeedAttachmentShareModel> {
    /**
     * Maps the two media types one to one onto shareable types.
     */
    override fun getShareableType(model: FeedAttachmentShareModel): ShareableType {
        return when(model.mediaType) {
            MediaType.Image -> ShareableType.Image
            MediaType.Video -> ShareableType.Video
        }
    }

    override suspend fun process(shareable: FeedAttachmentShareModel): Result2<ShareContent2> {
        val result = runCatching {
            val file = withContext(Dispatchers.IO) {
                // Download the attachment into the cache unless it is already there
                if (!PlainGifCache.isCached(appContext, shareable.fileUrl)) {
                    PlainGifCache.downloadGif(appContext, shareable.fileUrl)
                }

                // Expects the cached file to be named after the URL's last path segment, for
                // example a/b/clip.mp4 becomes cacheDir/clip.mp4.
                File("${appContext.cacheDir}/${ shareable.fileUrl.substringAfterLast("/")}")
            }
            // getUriForFile throws if the file lies outside the provider's configured paths, and
            // runCatching turns that into an error.
            val fileUri = FileProvider.getUriForFile(appContext, "com.quaralio.lite_android.fileprovider", file)
            when (shareable.mediaType) {
                MediaType.Image -> ShareContent2.ImageContent(fileUri)
                MediaType.Video -> ShareContent2.VideoContent(fileUri)
            }
        }
        val error = result.exceptionOrNull()
        return if (error == null) Result2.Success(result.getOrThrow()) else Result2.Error(error)
    }
}
