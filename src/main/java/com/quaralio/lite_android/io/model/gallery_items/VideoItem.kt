/*
 * Holds one gallery video with its duration, mapped by Gson through the listed JSON keys and
 * passed between components as a Parcelable. writeToParcel and VideoItemCreator.createFromParcel
 * share one field order, with duration first and then the same fields ImageItem writes. Two
 * deepCopy overloads change either selectedOrder or duration and leave the other fields as they
 * are.
 */
package com.quaralio.lite_android.io.model.gallery_items

import com.google.gson.annotations.SerializedName

/**
 * type defaults to VIDEO, but a caller passing type can set any MediaType.
 */
data class VideoItem(
    @SerializedName("duration")
    var duration: Long=0,
    @SerializedName("id")
    override val id: Long,
    @SerializedName("uri")
    override var uri: String,
    @SerializedName("type")
    override val type: MediaType = MediaType.VIDEO,
    @SerializedName("selectedOrder")
    override var selectedOrder: Int? = null,
    @SerializedName("fileId")
    override val fileId: String? = null,
):MediaItem {
    override fun deepCopy(): VideoItem {
        return copy()
    }

    /**
     * Replaces only duration, so selectedOrder and the other fields carry over unchanged.
     */
    fun deepCopy(duration: Long): VideoItem {
        return copy(duration = duration)
    }

    override fun deepCopy(selectedOrder: Int?): VideoItem {
        return copy(selectedOrder = selectedOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // duration leads the layout. A parcel written by ImageItem therefore starts with id where
        // this creator expects duration, so the two layouts cannot be swapped.
        parcel.writeLong(duration)
        parcel.writeLong(id)
        parcel.writeString(uri)
        parcel.writeString(type.name)
        val selectedOrder = selectedOrder
        // presence flag, followed by the value when present
        if (selectedOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(selectedOrder)
        }else {
            parcel.writeInt(0)
        }
        parcel.writeString(fileId)
    }

    class VideoItemCreator: android.os.Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: android.os.Parcel): VideoItem {
            // Reads must follow the write order exactly, because Parcel fields carry no names.
            val duration = parcel.readLong()
            val id = parcel.readLong()
            val uri = parcel.readString()!!
            val type = MediaType.valueOf(parcel.readString()!!)
            // A flag of 0 gives null and no value is read; a flag of 1 followed by 2 gives 2.
            val selectedOrder = if (parcel.readInt() != 0) parcel.readInt() else null
            val fileId = parcel.readString()
            return VideoItem(
                duration = duration,
                id = id,
                uri = uri,
                type = type,
                selectedOrder = selectedOrder,
                fileId = fileId
            )
        }

        override fun newArray(size: Int): Array<VideoItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposed as a static field so the Parcelable framework can find the creator.
         */
        @JvmField
        val CREATOR = VideoItemCreator()
    }
}
