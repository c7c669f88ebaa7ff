package app.cache.gif

import android.content.Context

import java.io.File

import app.BindingAdapters

object HashedGifCache : GifCache {

    /**
     * Only builds a File; nothing on disk is created or checked.
     */
    override fun getFile(context: Context, url: String): File {
        return File(this.getPath(context, url))
    }

    /**
     * The name depends only on the url and the cache directory, so equal urls always resolve to
     * one file, and ".gif" is always appended.
     */
    override fun getPath(context: Context, url: String): String {
        val sb = StringBuilder()
        sb.append(context.cacheDir.toString())
        sb.append("/")
        // drops the file name and names the cache file after the url's parent segment
        sb.append(url.replace("/" + url.substringAfterLast("/"), "").substringAfterLast("/"))
        sb.append(".gif")
        return sb.toString()
    }

    override fun download(context: Context, url: String, listener: ((Long) -> Unit)?): Boolean {
        return BindingAdapters.downloadGif(this, context, url, listener)
    }
}
