/*
 * Builds picker items from the device's external video collection and adds their durations in a
 * second pass. loadGalleryVideos walks the content provider newest first and keeps each video
 * whose thumbnail loads. fetchVideosDuration reads each item's duration and returns copies
 * carrying the raw and formatted value. Both functions do their work through runInBackground and
 * return new lists instead of changing their input.
 */
package com.quaralio.lite_android.ui.video.upload

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.common.formatDuration
import app.common.getThumbnail
import app.BindingAdapters.getVideoDuration
import app.common.runInBackground
import app.video.picker.list.GalleryVideoListItem

/**
 * Reads durations one video at a time in input order, so the result lines up index for index with
 * the input list.
 */
suspend fun fetchVideosDuration(videos: List<GalleryVideoListItem>, context: Context): List<GalleryVideoListItem> = runInBackground {
    val videosWithDuration = mutableListOf<GalleryVideoListItem>()

    videos.forEach { video ->
        val videoDuration = context.getVideoDuration(video.contentUri)
        val videoWithDuration = GalleryVideoListItem.copy(video, 0, videoDuration, videoDuration.formatDuration(), null, null, false, 1 or 8 or 16 or 32)
        videosWithDuration.add(videoWithDuration)
    }

    videosWithDuration
}

/**
 * Returns an empty list when the query gives no cursor or no rows.
 */
suspend fun loadGalleryVideos(context: Context): List<GalleryVideoListItem> = runInBackground {
    val videos = mutableListOf<GalleryVideoListItem>()

    try {
        val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Only the row id is fetched. Both the content uri and the thumbnail are derived from it.
        val projection = arrayOf(MediaStore.Video.VideoColumns._ID)
        // DATE_TAKEN descending puts the newest videos first.
        val sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC"
        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, sortOrder)

        cursor?.let { c ->
            if (c.count > 0) {
                if (c.moveToFirst()) {
                    val idColumn = c.getColumnIndex(MediaStore.Video.Media._ID)
                    do {
                        val videoId = c.getLong(idColumn)
                        // The content uri is the collection uri with the id appended, so id 42
                        // gives that uri followed by /42.
                        val videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId)
                        // Videos whose thumbnail cannot be loaded are skipped
                        val video: GalleryVideoListItem? = try {
                            val thumb = context.contentResolver.getThumbnail(videoId)
                            GalleryVideoListItem(videoId, 0L, "", thumb, videoUri, false)
                        } catch (ex: Exception) {
                            null
                        }
                        video?.let {
                            videos += it
                        }
                    } while (c.moveToNext())
                }
            }
            c.close()
        }
    } catch (e: Exception) {
    }

    // When an exception leaves the loop, the videos gathered up to that point are returned.
    videos
}
