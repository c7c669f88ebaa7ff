package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import app.database.util.TextHelper
import com.quaralio.lite_android.io.enums.FeedParentType

data class FeedEventNomination
    (
    override val id: Long,
    override val author: Author,
    override val authorType: String,
    override val commentsCount: Int,
    override val createdAt: Long,
    override val hashtags: List<Hashtag>,
    override val liked: Boolean,
    override val likesCount: Int,
    override val sharedCount: Int,
    override val updatedAt: Long,
    override val parent: ParentNomination,
    override val parentType: FeedParentType,
    override val feedMessage: FeedMessage?,
    val isEditable: Boolean
) : FeedEvent(), Parcelable {

    companion object CREATOR : FeedEventNominationCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun makeCopy(
        commentsCount: Int
    ): FeedEvent {
        return copy(commentsCount = commentsCount)
    }

    override fun makeCopy(
        liked: Boolean,
        likesCount: Int
    ): FeedEvent {
        return copy(liked = liked, likesCount = likesCount)
    }

    // The layout must match FeedEventNominationCreator field for field. Author and hashtags are
    // written inline without a class header, so the reader must use these exact CREATORs; the
    // parent (a @Parcelize class) goes with a class header.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        author.writeToParcel(parcel, 0)
        parcel.writeString(authorType)
        parcel.writeInt(commentsCount)
        parcel.writeLong(createdAt)
        // The hashtag count goes first, then each hashtag, and the reader loops that many times.
        TextHelper.writeSizeAndIterate(hashtags, parcel).let { iterator ->
            while (iterator.hasNext()) {
                (iterator.next() as Hashtag).writeToParcel(parcel, 0)
            }
        }
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeInt(likesCount)
        parcel.writeInt(sharedCount)
        parcel.writeLong(updatedAt)
        parcel.writeParcelable(parent, 0)
        parcel.writeString(parentType.name)
        // Written with a class header, and it may be null. It is read back with this class's
        // loader.
        parcel.writeParcelable(feedMessage, flags)
        parcel.writeInt(if (isEditable) 1 else 0)
    }
}
