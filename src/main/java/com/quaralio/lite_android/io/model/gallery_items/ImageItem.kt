/*
 * Holds one gallery photo that Gson maps by the listed JSON keys and that Android can pass through
 * a Parcel. writeToParcel and ImageItemCreator.createFromParcel must keep the same field order:
 * id, uri, type name, selectedOrder flag and value, then fileId. The static CREATOR field hands
 * the creator to the Parcelable machinery.
 */
package com.quaralio.lite_android.io.model.gallery_items

import com.google.gson.annotations.SerializedName

data class ImageItem(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("uri")
    override var uri: String,
    @SerializedName("type")
    override val type: MediaType = MediaType.PHOTO,
    @SerializedName("selectedOrder")
    override var selectedOrder: Int? = null,
    @SerializedName("fileId")
    override val fileId: String? = null,
):MediaItem {
    /**
     * copy() is shallow, but every field is a Long, String, enum or Int, so the result shares no
     * mutable state with this item.
     */
    override fun deepCopy(): ImageItem {
        return copy()
    }

    /**
     * Returns an item that differs only in selectedOrder; passing null clears the order.
     */
    override fun deepCopy(selectedOrder: Int?): ImageItem {
        return copy(selectedOrder = selectedOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uri)
        // The enum goes in by name, so createFromParcel rebuilds it with valueOf.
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

    class ImageItemCreator: android.os.Parcelable.Creator<ImageItem> {
        override fun createFromParcel(parcel: android.os.Parcel): ImageItem {
            val id = parcel.readLong()
            // The !! relies on writeToParcel, which always writes the non-null uri here.
            val uri = parcel.readString()!!
            val type = MediaType.valueOf(parcel.readString()!!)
            // Reads the presence flag first: 1 then 3 gives 3, while 0 gives null and no second
            // Int is read.
            val selectedOrder = if (parcel.readInt() != 0) parcel.readInt() else null
            val fileId = parcel.readString()
            return ImageItem(
                id = id,
                uri = uri,
                type = type,
                selectedOrder = selectedOrder,
                fileId = fileId
            )
        }

        override fun newArray(size: Int): Array<ImageItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ImageItemCreator()
    }
}
