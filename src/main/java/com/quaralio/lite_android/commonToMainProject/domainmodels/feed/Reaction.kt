/*
 * Parcelable reaction whose parcel holds the id, then the Attachment's own parcel data, then the
 * share type's name; the CREATOR reads them back in that same order.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem

import com.quaralio.lite_android.io.enums.ShareType

data class Reaction(override val id: Int, val attachment: Attachment, val shareType: ShareType) :
    IdentifiableItem<Int>, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        attachment.writeToParcel(dest, 0)
        // The share type is stored by its enum name, and on read ShareType.valueOf throws for a
        // name that matches no constant.
        dest.writeString(shareType.name)
    }

    companion object CREATOR : Parcelable.Creator<Reaction> {
        override fun createFromParcel(source: Parcel): Reaction =
            Reaction(source.readInt(), Attachment.CREATOR.createFromParcel(source), ShareType.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<Reaction?> = arrayOfNulls(size)
    }
}
