/*
 * Holds an id together with an optional surprise, sticker and user, and lets the bundle pass
 * through an Android Parcel. writeToParcel writes the id and then each part behind a flag. CREATOR
 * reads them back in the same order, handing each part to that part's own creator. The writer and
 * the reader must therefore change together.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import com.quaralio.lite_android.io.model.user.User

import app.dialog.confirm.IdentifiableItem

data class UserSticker(
    override val id: Int,
    val surprise: Surprise?,
    val sticker: Sticker?,
    val user: User?,
) : IdentifiableItem<Int>, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSticker> {
            // Each nullable part is preceded by a presence flag (1 = present, 0 = null)
            override fun createFromParcel(parcel: Parcel) = UserSticker(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    Surprise.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    Sticker.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    User.CREATOR.createFromParcel(parcel)
                } else null,
            )
            override fun newArray(size: Int) = arrayOfNulls<UserSticker>(size)
        }
    }

    /**
     * The write order must match createFromParcel exactly: id, surprise, sticker, user. For
     * example, a null sticker writes only 0, so the reader skips Sticker.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        surprise?.let { surprise ->
            parcel.writeInt(1)
            // Nested parts get flags 0, not the flags passed to this method.
            surprise.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        sticker?.let { sticker ->
            parcel.writeInt(1)
            sticker.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        user?.let { user ->
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0
}
