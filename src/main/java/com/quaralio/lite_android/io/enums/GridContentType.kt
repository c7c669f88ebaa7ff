/*
 * Photo or video grid content type. Gson reads it from "photo" or "video", and it goes into a
 * Parcel as its constant name.
 */
package com.quaralio.lite_android.io.enums

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class GridContentType : Parcelable {
    @SerializedName("photo") PHOTO,
    @SerializedName("video") VIDEO;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<GridContentType> {
        override fun createFromParcel(source: Parcel): GridContentType {
            // valueOf needs the exact constant name, so renaming a constant breaks parcels written
            // under the old name, and a null string fails at !!.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<GridContentType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it. It delegates to a ParcelCreator.
     */
    companion object CREATOR : Parcelable.Creator<GridContentType> by ParcelCreator()
}
