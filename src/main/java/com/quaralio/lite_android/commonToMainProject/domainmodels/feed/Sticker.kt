/*
 * Parcelable sticker whose parcel carries the id, image URL, name, the nested Prize's parcel data
 * and the gold price, read back by the CREATOR in exactly that sequence.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem

data class Sticker(
    override val id: Int,
    val imageUrl: String?,
    val name: String,
    val prize: Prize,
    val goldPrice: Int
) : IdentifiableItem<Int>, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(imageUrl)
        dest.writeString(name)
        // No presence flag is written before the Prize, unlike the nullable nested values in
        // StickersStreak and Surprise, because prize is non-nullable and the reader always expects
        // Prize data at this point.
        prize.writeToParcel(dest, 0)
        dest.writeInt(goldPrice)
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(source: Parcel): Sticker =
            Sticker(source.readInt(), source.readString(), source.readString()!!, Prize.CREATOR.createFromParcel(source), source.readInt())

        override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
    }
}
