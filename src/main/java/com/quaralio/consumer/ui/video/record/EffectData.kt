/*
 * Holds an effect's integer id and string key. Gson maps them from JSON by the SerializedName
 * names, and Parcelable lets them pass between Android components.
 */
package com.quaralio.consumer.ui.video.record

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EffectData(
    @SerializedName("id") val id: Int,
    @SerializedName("key") val key: String
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, id first and then key; a null key
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it; newArray returns null-filled slots for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<EffectData> {
        override fun createFromParcel(parcel: Parcel): EffectData {
            return EffectData(parcel)
        }

        override fun newArray(size: Int): Array<EffectData?> {
            return arrayOfNulls(size)
        }
    }
}
