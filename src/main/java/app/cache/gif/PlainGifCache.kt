package app.cache.gif

import android.content.Context

import java.io.File

import app.BindingAdapters

/**
 * Same contract as HashedGifCache with a different file name rule, so the two can name different
 * files for one url.
 */
object PlainGifCache : GifCache {

    /**
     * Only builds a File; nothing on disk is created or checked.
     */
    override fun getFile(context: Context, url: String): File {
        return File(this.getPath(context, url))
    }

    /**
     * Unlike HashedGifCache, no extension is added; the kept part of the url becomes the file name
     * as is.
     */
    override fun getPath(context: Context, url: String): String {
        val sb = StringBuilder()
        sb.append(context.cacheDir.toString())
        sb.append("/")
        sb.append(url.substringAfterLast("/"))
        return sb.toString()
    }

    override fun download(context: Context, url: String, listener: ((Long) -> Unit)?): Boolean {
        return BindingAdapters.downloadGif(this, context, url, listener)
    }
}
