/*
 * Downloads bitmaps by URL on the IO dispatcher and sends each finished one to the channel as a
 * url-to-bitmap pair. loadBitmap starts at most one job per URL and records it in
 * urlToJobRequests. close ends the loader: it cancels those jobs, empties the map and closes the
 * channel.
 */
package com.quaralio.lite_android.utils

import android.content.Context
import android.graphics.Bitmap
import app.BindingAdapters
import app.ui.bindings.BitmapContinuationTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BitmapLoader(
    private val loaderScope: CoroutineScope,
    private val downloadedBitmapsChannel: SendChannel<Pair<String, Bitmap>>
) : Closeable {
    /**
     * Entries are only removed by close, so a URL is fetched at most once per loader, even after
     * its job has finished or failed.
     */
    internal val urlToJobRequests = HashMap<String, Job>()

    fun loadBitmap(context: Context, url: String) {
        if (urlToJobRequests[url] != null) {
            return
        }

        val job = loaderScope.launch(Dispatchers.IO) {
            val bitmap = try {
                BindingAdapters.retry(
                    maxTimes = 5,
                    startPeriodMillis = 10,
                    maxPeriodMillis = 30,
                    factor = 2.0,
                ) {
                    // Suspends until the BitmapContinuationTarget holding this continuation
                    // resumes it.
                    suspendCancellableCoroutine<Bitmap> { continuation ->
                        Glide
                            .with(context)
                            .asBitmap()
                            .load(url)
                            .into(BitmapContinuationTarget(continuation) as Target<Bitmap>)
                    }
                }
            } catch (e: Exception) {
                // A download that fails every try sends nothing
                null
            }

            if (bitmap != null) {
                downloadedBitmapsChannel.send(url to bitmap)
            }
        }
        urlToJobRequests[url] = job
    }

    override fun close() {
        // Cancels every recorded job, finished or not, before the channel is closed.
        urlToJobRequests.values.forEach { it.cancel() }
        urlToJobRequests.clear()
        downloadedBitmapsChannel.close()
    }
}
