/*
 * A drawing sticker that Gson fills from JSON and that can be stored in a Parcel. The Parcel
 * constructor reads back the id, image URL, name and main-prize flag in the order writeToParcel
 * writes them.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailyDrawingStickers(
    @SerializedName("id") val id: Int,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("isMainPrize") val isMainPrize: Boolean = false,
) : Parcelable {

    /**
     * imageUrl is read without an assertion because it may be null. name is asserted, so a null
     * name would throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        // The flag is stored as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isMainPrize) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyDrawingStickers> {
        override fun createFromParcel(parcel: Parcel): DailyDrawingStickers = DailyDrawingStickers(parcel)
        override fun newArray(size: Int): Array<DailyDrawingStickers?> = arrayOfNulls(size)
    }
}
