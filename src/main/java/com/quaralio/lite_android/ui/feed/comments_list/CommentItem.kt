/*
 * Holds the id and comment count of something that can be commented on, plus the kind of model it
 * is. It writes these to a Parcel and reads them back through CREATOR, so it can travel in a
 * Bundle.
 */
package com.quaralio.lite_android.ui.feed.comments_list

import android.os.Parcel
import android.os.Parcelable

data class CommentItem(val id: Long, var commentsCount: Int, val modelType: ModelType) : Parcelable {

    enum class ModelType {
        EVENT, ATTACHMENT, WINNER_REACTION
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeInt(commentsCount)
            // The enum is stored by its name, not its ordinal, so reordering ModelType entries
            // does not change how stored values read back.
            writeString(modelType.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CommentItem> {
        override fun createFromParcel(source: Parcel?): CommentItem {
            with(source!!) {
                // The fields are read in the order writeToParcel wrote them. valueOf throws
                // IllegalArgumentException if the stored name matches no ModelType.
                return CommentItem(readLong(), readInt(), ModelType.valueOf(readString()!!))
            }
        }

        override fun newArray(size: Int): Array<CommentItem?> = arrayOfNulls(size)
    }


}
