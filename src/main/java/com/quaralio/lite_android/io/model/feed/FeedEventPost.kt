/*
 * Represents a feed event for a post as an immutable data class under FeedEvent, parcelable so
 * Android can pass it between components. makeCopy returns modified copies for comment and like
 * changes. writeToParcel fixes the field order that PostCreator reads back positionally, so any
 * change to one must be matched in the other. Unlike the other members, isEditable is declared
 * here rather than overriding a FeedEvent property.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

import com.quaralio.lite_android.io.enums.FeedParentType

data class FeedEventPost(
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
    override val parent: ParentPost,
    override val parentType: FeedParentType,
    override val feedMessage: FeedMessage?,
    val isEditable: Boolean
) : FeedEvent() {

    /**
     * Copies with a new comment count; the original object is left unchanged.
     */
    override fun makeCopy(commentsCount: Int): FeedEvent = copy(commentsCount = commentsCount)

    /**
     * Replaces the like flag and like count in one copy, taking both from the caller.
     */
    override fun makeCopy(liked: Boolean, likesCount: Int): FeedEvent =
        copy(liked = liked, likesCount = likesCount)

    override fun toString() = "FeedEventPost(" +
            "id=" + id +
            ", author=" + author +
            ", authorType=" + authorType +
            ", commentsCount=" + commentsCount +
            ", createdAt=" + createdAt +
            ", hashtags=" + hashtags +
            ", liked=" + liked +
            ", likesCount=" + likesCount +
            ", sharedCount=" + sharedCount +
            ", updatedAt=" + updatedAt +
            ", parent=" + parent +
            ", parentType=" + parentType +
            ", feedMessage=" + feedMessage +
            ", isEditable=" + isEditable +
            ")"

    override fun describeContents() = 0

    /**
     * The order of these writes is the parcel layout that PostCreator must follow exactly, with
     * the hashtag count written before the hashtags themselves.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        author.writeToParcel(dest, 0)
        dest.writeString(authorType)
        dest.writeInt(commentsCount)
        dest.writeLong(createdAt)
        // Size first, then each hashtag
        dest.writeInt(hashtags.size)
        for (hashtag in hashtags) {
            hashtag.writeToParcel(dest, 0)
        }
        // Booleans are written as 1 or 0, and the reader maps any non-zero value to true.
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(likesCount)
        dest.writeInt(sharedCount)
        dest.writeLong(updatedAt)
        // Stores the class name with the parent, so the reader passes a class loader able to load
        // ParentPost.
        dest.writeParcelable(parent, 0)
        // The enum name is written here, and valueOf throws on reading if the name matches no
        // FeedParentType constant.
        dest.writeString(parentType.name)
        dest.writeParcelable(feedMessage, flags)
        dest.writeInt(if (isEditable) 1 else 0)
    }

    /**
     * Rebuilds the post by reading fields in writeToParcel order, with !! throwing if a required
     * string or the parent is null.
     */
    class PostCreator : Parcelable.Creator<FeedEventPost> {
        override fun createFromParcel(parcel: Parcel): FeedEventPost {
            return FeedEventPost(
                parcel.readLong(),
                Author.CREATOR.createFromParcel(parcel) as Author,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                List(parcel.readInt()) {
                    // Called once per stored count, e.g. three times for a count of 3, reading
                    // Author-style inline data through Hashtag.CREATOR.
                    Hashtag.CREATOR.createFromParcel(parcel) as Hashtag
                },
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readParcelable<ParentPost>(ParentPost::class.java.classLoader)!!,
                FeedParentType.valueOf(parcel.readString()!!),
                parcel.readParcelable(FeedEventPost::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        /**
         * Supplies arrays for the framework; every slot starts as null.
         */
        override fun newArray(size: Int): Array<FeedEventPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, the form Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeedEventPost> = PostCreator()
    }
}
