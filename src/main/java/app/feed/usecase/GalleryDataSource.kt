package app.feed.usecase

import com.quaralio.lite_android.io.model.gallery_items.MediaItem


/**
 * Loads device media and enriches video items with their details.
 */
interface GalleryDataSource {
    suspend fun fillVideoDetails(list: List<MediaItem>): List<MediaItem>

    suspend fun loadMediaItems(): List<MediaItem>
}
