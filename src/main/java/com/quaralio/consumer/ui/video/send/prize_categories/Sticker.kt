/*
 * Describes a sticker with an image, a name, the Prize it carries, a float price and an integer
 * gold price. Gson fills it from JSON, and it exposes its id through Identifiable<Int>. As a
 * Parcelable it writes its fields in one fixed sequence, with the prize and that prize's category
 * embedded inline. StickerCreator reads the same sequence back.
 */
package com.quaralio.consumer.ui.video.send.prize_categories

import android.os.Parcel
import android.os.Parcelable
import app.common.adapter.Identifiable
import com.google.gson.annotations.SerializedName

data class Sticker(
        @SerializedName("id") override val id: Int,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("name") val name: String,
        @SerializedName("prize") val prize: Prize,
        @SerializedName("price") val price: Float,
        @SerializedName("price_in_gold") val goldPrice: Int
) : Identifiable<Int>, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.imageUrl)
        dest.writeString(this.name)
        // The prize writes its own fields here, and its category's fields inside those. The stream
        // therefore runs: sticker id, image, name, prize id, category id and name, the remaining
        // prize fields, price, then gold price.
        prize.writeToParcel(dest, 0)
        dest.writeFloat(this.price)
        dest.writeInt(this.goldPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sticker> = StickerCreator()
    }

    class StickerCreator : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            // name is a non-null String, so the value read for it is asserted with !!; a null in
            // that slot would throw NullPointerException. writeToParcel always writes a non-null
            // name there.
            return Sticker(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    Prize.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }
}
