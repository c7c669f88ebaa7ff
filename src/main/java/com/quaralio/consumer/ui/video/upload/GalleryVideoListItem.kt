/*
 * Reads the device's shared videos for the upload picker in two passes. loadGalleryVideos lists
 * them newest first, each with a thumbnail. fetchVideosDuration then measures each listed video
 * through its content Uri and returns copies that carry the duration. Both functions swallow
 * failures, so a caller gets a shorter list or zero durations instead of an exception.
 */
package com.quaralio.consumer.ui.video.upload

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import app.common.formatDuration
import app.common.loadVideoThumbnail
import app.video.gallery.GalleryVideoListItem
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchVideosDuration(videos: List<GalleryVideoListItem>, context: Context): List<GalleryVideoListItem> {
    val result = mutableListOf<GalleryVideoListItem>()
    videos.forEach { video ->
        val retriever = MediaMetadataRetriever()
        val time: String? = try {
            retriever.setDataSource(context, video.contentUri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
        // Missing, unreadable or non-numeric metadata gives 0. For example, "90500" gives 90500
        // ms, which is then formatted into display text.
        val timeInMillisec = time?.toLongOrNull() ?: 0
        val formattedDuration = timeInMillisec.formatDuration()
        val newItem = GalleryVideoListItem.`copy$default`(video, 0, timeInMillisec, formattedDuration, null, null, false, 57)
        result.add(newItem)
    }
    return result
}

suspend fun CoroutineScope.loadGalleryVideos(context: Context): List<GalleryVideoListItem> {
    val result = mutableListOf<GalleryVideoListItem>()
    var cursor: Cursor? = null
    try {
        val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media._ID)
        val sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC"
        cursor = context.contentResolver.query(contentUri, projection, null, null, sortOrder)
        if (cursor != null && cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Only the _ID column is projected, so both the Uri and the thumbnail are
                    // derived from this id.
                    val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    val imageUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    val thumbnail: GalleryVideoListItem? = try {
                        val bitmap: Bitmap? = loadVideoThumbnail(context.contentResolver, id)
                        // Duration starts at 0 with empty text until fetchVideosDuration fills it
                        // in. A video whose thumbnail load throws is left out of the list.
                        GalleryVideoListItem(id, 0, "", bitmap, imageUri, false)
                    } catch (e: Exception) {
                        null
                    }
                    thumbnail?.let { result.add(it) }
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
    } finally {
        // If the query or cursor fails, the scan stops and keeps the items added so far. The
        // cursor is closed either way.
        cursor?.close()
    }
    return result
}
