/*
 * Models a prize that Gson builds from JSON using the SerializedName keys and that Android can
 * pass between components as a Parcelable. writeToParcel flattens every field, including the
 * nested category, into the parcel in a fixed order. PrizeCreator rebuilds an instance by reading
 * those values back in exactly that order.
 */
package com.quaralio.consumer.ui.video.send.prize_categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prize(
        @SerializedName("id") val id: Int,
        @SerializedName("prizes_category") val category: PrizeCategory,
        @SerializedName("description") val description: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("identifier") val identifier: String?,
        @SerializedName("value") val value: Float
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        // The category's id and name are written inline with no marker or length. They sit between
        // this prize's id and description and must be consumed at that point by
        // PrizeCategory.CREATOR.
        category.writeToParcel(dest, 0)
        dest.writeString(this.description)
        dest.writeString(this.imageUrl)
        dest.writeString(this.name)
        dest.writeString(this.identifier)
        dest.writeFloat(this.value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prize> = PrizeCreator()
    }

    class PrizeCreator : Parcelable.Creator<Prize> {
        override fun createFromParcel(parcel: Parcel): Prize {
            // Arguments are evaluated left to right, so the reads follow writeToParcel field for
            // field. Reordering either side shifts every later value into the wrong property.
            return Prize(
                    parcel.readInt(),
                    PrizeCategory.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<Prize?> {
            return arrayOfNulls(size)
        }
    }
}
