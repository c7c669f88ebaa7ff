package app.cache.gif

import android.content.Context

import java.io.File

/**
 * getFile and getPath name the same cache location for a url.
 */
interface GifCache {
    
    fun getFile(context: Context, url: String): File
    
    fun getPath(context: Context, url: String): String
    
    fun download(context: Context, url: String, listener: ((Long) -> Unit)? = null): Boolean
}
