/*
 * Parcelable surprise bundling an optional receiver, an instant-win flag, an optional streak,
 * sticker and reaction, and a status. writeToParcel emits the fields in a fixed sequence, with
 * each nullable field behind an int flag. The CREATOR reads them back in that same sequence and
 * hands each nested object to its own CREATOR.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem

import com.quaralio.lite_android.io.enums.SurpriseStatus
import com.quaralio.lite_android.io.model.user.User

data class Surprise(
    override val id: Int,
    val receiver: User?,
    val instantWin: Boolean,
    val stickersStreak: StickersStreak?,
    val sticker: Sticker?,
    val reaction: Reaction?,
    val status: SurpriseStatus
) : IdentifiableItem<Int>, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        if (receiver != null) {
            dest.writeInt(1)
            receiver.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The boolean is written as the int 1 or 0, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (instantWin) 1 else 0)
        if (stickersStreak != null) {
            dest.writeInt(1)
            stickersStreak.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (sticker != null) {
            dest.writeInt(1)
            sticker.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (reaction != null) {
            dest.writeInt(1)
            reaction.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The status is stored by its enum name and resolved with SurpriseStatus.valueOf on read,
        // which throws for a name that matches no constant.
        dest.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<Surprise> {
        override fun createFromParcel(source: Parcel): Surprise {
            val id: Int = source.readInt()

            // Reads must follow the write order exactly, because reading one int out of place
            // shifts every later field and misreads the rest of the parcel.
            val receiver: User? = if (source.readInt() != 0) {
                User.CREATOR.createFromParcel(source)
            } else null

            val instantWin: Boolean = source.readInt() != 0

            val streak: StickersStreak? = if (source.readInt() != 0) {
                StickersStreak.CREATOR.createFromParcel(source)
            } else null

            val sticker: Sticker? = if (source.readInt() != 0) {
                Sticker.CREATOR.createFromParcel(source)
            } else null

            val reaction: Reaction? = if (source.readInt() != 0) {
                Reaction.CREATOR.createFromParcel(source)
            } else null

            val status: SurpriseStatus = SurpriseStatus.valueOf(source.readString()!!)

            return Surprise(id, receiver, instantWin, streak, sticker, reaction, status)
        }

        override fun newArray(size: Int): Array<Surprise?> = arrayOfNulls(size)
    }
}
