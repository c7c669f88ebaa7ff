/*
 * Represents one feed event in which a nomination receives a reaction, as an immutable data class
 * under FeedEventReaction, and lets Android pass it between components as a Parcelable. The
 * makeCopy overloads return changed copies for comment and like updates, leaving the original
 * untouched. writeToParcel sets a fixed field order that NominationReactionCreator reads back in
 * the same order, so the two must always change together. The companion exposes that creator as
 * the static CREATOR that the Parcelable framework looks up.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

import com.quaralio.lite_android.io.enums.FeedParentType

data class FeedEventNominationReaction(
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
    override val parent: ParentNominationReaction,
    override val parentType: FeedParentType,
    override val feedMessage: FeedMessage?,
    override val isEditable: Boolean
) : FeedEventReaction(), Parcelable {

    /** The parent, typed as the reaction parent, as FeedEventSubcategoryReaction gives it. */
    override val reactionParent: ParentNominationReaction get() = this.parent

    /**
     * Returns a new instance with only the comment count replaced, so callers must keep the
     * returned event rather than expect the receiver to change.
     */
    override fun makeCopy(commentsCount: Int): FeedEvent = copy(commentsCount = commentsCount)

    /**
     * Sets the like flag and count together in one copy, e.g. liked=false, likesCount=4 becomes
     * liked=true, likesCount=5 when the caller passes those values.
     */
    override fun makeCopy(liked: Boolean, likesCount: Int): FeedEvent =
        copy(liked = liked, likesCount = likesCount)

    override fun toString() = "FeedEventNominationReaction(" +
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
     * This write order is the parcel layout, and createFromParcel reads positionally, so adding,
     * removing or reordering a field here without the same change there misaligns every later
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Author is written inline without a class name, which is why the reader calls
        // Author.CREATOR directly instead of readParcelable.
        author.writeToParcel(dest, 0)
        dest.writeString(authorType)
        dest.writeInt(commentsCount)
        dest.writeLong(createdAt)
        // Size first, then each hashtag
        dest.writeInt(hashtags.size)
        for (hashtag in hashtags) {
            hashtag.writeToParcel(dest, 0)
        }
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(likesCount)
        dest.writeInt(sharedCount)
        dest.writeLong(updatedAt)
        // writeParcelable stores the class name before the data, so reading needs a class loader
        // that can resolve ParentNominationReaction.
        dest.writeParcelable(parent, 0)
        // The enum is stored by its name, and FeedParentType.valueOf on the reading side throws
        // IllegalArgumentException for a name it does not know.
        dest.writeString(parentType.name)
        dest.writeParcelable(feedMessage, flags)
        dest.writeInt(if (isEditable) 1 else 0)
    }

    /**
     * The !! reads throw NullPointerException if authorType, parent or parentType comes back null,
     * while feedMessage may stay null.
     */
    class NominationReactionCreator : Parcelable.Creator<FeedEventNominationReaction> {
        override fun createFromParcel(source: Parcel): FeedEventNominationReaction {
            return FeedEventNominationReaction(
                source.readLong(),
                Author.CREATOR.createFromParcel(source) as Author,
                source.readString()!!,
                source.readInt(),
                source.readLong(),
                List(source.readInt()) {
                    // A stored count of 2 makes List run this lambda twice, each call consuming
                    // one hashtag in written order.
                    Hashtag.CREATOR.createFromParcel(source) as Hashtag
                },
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readParcelable<ParentNominationReaction>(ParentNominationReaction::class.java.classLoader)!!,
                FeedParentType.valueOf(source.readString()!!),
                source.readParcelable(FeedEventNominationReaction::class.java.classLoader),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FeedEventNominationReaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedEventNominationReaction> = NominationReactionCreator()
    }
}
