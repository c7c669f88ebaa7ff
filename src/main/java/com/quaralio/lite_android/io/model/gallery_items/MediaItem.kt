/*
 * Common contract for parcelable gallery photos and videos, including copies that replace
 * selectedOrder.
 */
package com.quaralio.lite_android.io.model.gallery_items

interface MediaItem: android.os.Parcelable {
    val id: Long
    var uri: String
    val type: MediaType
    var selectedOrder: Int?
    val fileId:String?

    fun deepCopy(selectedOrder: Int?): MediaItem
    fun deepCopy(): MediaItem
}
