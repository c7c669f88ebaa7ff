/*
 * Pairs an id and an attachment with the audience they were shared to, and flattens the nested
 * Attachment and the ShareType enum into one Parcel stream.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment

data class Reaction(
    val id: Int,
    val attachment: Attachment,
    @SerializedName("share_type") val shareType: ShareType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // The attachment writes its fields inline, and the reader passes the same parcel to
        // Attachment.CREATOR at this same position, between id and share type.
        attachment.writeToParcel(out, 0)
        // The enum is stored by constant name, not by key, and valueOf on read throws for any name
        // that is not a constant.
        out.writeString(shareType.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Reaction> = object : Parcelable.Creator<Reaction> {
            override fun createFromParcel(source: Parcel): Reaction = Reaction(
                source.readInt(), Attachment.CREATOR.createFromParcel(source),
                ShareType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<Reaction?> = arrayOfNulls(size)
        }
    }
}
