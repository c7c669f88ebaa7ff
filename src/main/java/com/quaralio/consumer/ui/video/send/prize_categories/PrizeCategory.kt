/*
 * Holds a prize category's id and optional name, mapped from JSON by Gson. It is Parcelable so it
 * can be parcelled on its own or embedded inside a Prize. Writing and reading both use the same
 * order: an int, then a nullable string.
 */
package com.quaralio.consumer.ui.video.send.prize_categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizeCategory(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Exactly these two values are written. Prize.writeToParcel and PrizeCreator depend on
        // that fixed layout to find the description that follows.
        dest.writeInt(this.id)
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeCategory> = PrizeCategoryCreator()
    }

    class PrizeCategoryCreator : Parcelable.Creator<PrizeCategory> {
        override fun createFromParcel(parcel: Parcel): PrizeCategory {
            return PrizeCategory(
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrizeCategory?> {
            return arrayOfNulls(size)
        }
    }
}
