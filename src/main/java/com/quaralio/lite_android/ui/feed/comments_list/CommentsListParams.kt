/*
 * Wraps a single CommentItem so it can be passed as a Parcelable argument to the comments list.
 */
package com.quaralio.lite_android.ui.feed.comments_list

import android.os.Parcel
import android.os.Parcelable

data class CommentsListParams(val commentItem: CommentItem) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the item's fields are written, with no marker of their own. createFromParcel can
        // therefore hand the same Parcel straight to CommentItem.CREATOR.
        commentItem.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CommentsListParams> {
        override fun createFromParcel(source: Parcel?): CommentsListParams = CommentsListParams(CommentItem.CREATOR.createFromParcel(source!!))

        override fun newArray(size: Int): Array<CommentsListParams?> = arrayOfNulls(size)
    }
}
