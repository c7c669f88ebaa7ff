/*
 * Describes a prize received through Gson, where only identifier and value are required, and lets
 * it travel in a Parcel on its own or nested inline inside a Sticker.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prize(
    val id: Int,
    val category: String?,
    val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    val name: String?,
    val identifier: String,
    val value: Float
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is id, four nullable strings, identifier, then value, and createFromParcel reads
     * in exactly this order, so adding or moving a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(category)
        out.writeString(description)
        out.writeString(imageUrl)
        out.writeString(name)
        out.writeString(identifier)
        out.writeFloat(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Prize> = object : Parcelable.Creator<Prize> {
            // Only the sixth read, identifier, is forced non-null, which matches the single
            // required string property.
            override fun createFromParcel(source: Parcel): Prize = Prize(
                source.readInt(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString()!!, source.readFloat()
            )

            override fun newArray(size: Int): Array<Prize?> = arrayOfNulls(size)
        }
    }
}
