/*
 * A comment with its author, text and mentions that can be stored in a Parcel. The author and each
 * mention are written by their own writeToParcel and read back by their own CREATOR, so this
 * class's order must match theirs.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.consumer.io.model.MentionModel
import java.util.ArrayList

data class LatestComment(
    val id: Int,
    val author: UserData,
    val message: String,
    val mentions: List<MentionModel>,
) : Parcelable {
    /**
     * The author is read with no null marker before it, which matches writeToParcel always writing
     * one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        UserData.CREATOR.createFromParcel(parcel) as UserData,
        parcel.readString()!!,
        // Mentions are stored as a count followed by each item
        parcel.readInt().let { size ->
            ArrayList<MentionModel>(size).apply {
                // For example, a count of 2 is followed by two mention records, each read with
                // MentionModel's creator.
                repeat(size) { add(MentionModel.CREATOR.createFromParcel(parcel) as MentionModel) }
            }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        author.writeToParcel(parcel, 0)
        parcel.writeString(message)
        // The size goes first so the reader knows how many records follow.
        parcel.writeInt(mentions.size)
        for (mention in mentions) {
            mention.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LatestComment> {
        override fun createFromParcel(parcel: Parcel): LatestComment = LatestComment(parcel)
        override fun newArray(size: Int): Array<LatestComment?> = arrayOfNulls(size)
    }
}
