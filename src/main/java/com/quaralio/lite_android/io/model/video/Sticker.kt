/*
 * Describes a sticker with a price in gold and the prize it carries, identifiable by id for
 * IdentifiableItem users, and parcelled with its Prize embedded inline.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable
import app.dialog.confirm.IdentifiableItem
import com.google.gson.annotations.SerializedName

data class Sticker(
    override val id: Int,
    @SerializedName("image_url") val imageUrl: String?,
    val name: String,
    val prize: Prize,
    @SerializedName("price_in_gold") val goldPrice: Int
) : IdentifiableItem<Int>, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(imageUrl)
        out.writeString(name)
        // Prize goes in inline with no null flag because the property is non-null, and the reader
        // calls Prize.CREATOR at the same spot, between name and goldPrice.
        prize.writeToParcel(out, 0)
        out.writeInt(goldPrice)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Sticker> = object : Parcelable.Creator<Sticker> {
            // Only name is forced non-null here, while imageUrl may come back as null.
            override fun createFromParcel(source: Parcel): Sticker = Sticker(
                source.readInt(), source.readString(), source.readString()!!,
                Prize.CREATOR.createFromParcel(source), source.readInt()
            )

            override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
        }
    }
}
