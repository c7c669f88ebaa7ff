/*
 * Holds optional extra data for a feed item, filled by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and AdditionalDataCreator share
 * one layout: four nullable strings, then a presence flag for the effects list, then its size and
 * each element. The two must change together and stay in the same order.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.record.EffectData

data class AdditionalData(@SerializedName("id") val id: String?,
                          @SerializedName("name") val name: String?,
                          @SerializedName("image") val imageUrl: String?,
                          @SerializedName("storefront") val storefront: String?,
                          @SerializedName("effects") val effects: List<EffectData>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AdditionalDataCreator()
    }

    /**
     * Falls back to "US" when storefront is null, so callers get a non-null code even when the
     * payload lacks that key.
     */
    val store: String
        get() = storefront ?: "US"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(storefront)
        // The 1/0 flag lets the reader tell a null list from an empty one; an empty list writes 1
        // and then size 0.
        if (effects != null) {
            parcel.writeInt(1)
            parcel.writeInt(effects.size)
            effects.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    class AdditionalDataCreator : Parcelable.Creator<AdditionalData> {
        override fun createFromParcel(parcel: Parcel): AdditionalData =
                AdditionalData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            val array = ArrayList<EffectData>(size)
                            for (i in 0 until size) array.add(EffectData.CREATOR.createFromParcel(parcel))
                            array
                        } else null
                )

        override fun newArray(size: Int): Array<AdditionalData?> = arrayOfNulls(size)
    }
}
