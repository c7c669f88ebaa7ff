/*
 * A reaction feed entry whose parent is a ParentSubcategoryReaction, made parcelable by hand. It
 * keeps the same fields and wire order as the prize event and adds isEditable as the last value.
 * writeToParcel and SubcategoryReactionCreator.createFromParcel must agree field by field, and
 * CREATOR exposes that creator to the Android framework. makeCopy returns modified copies for
 * comment and like updates, and reactionParent exposes the parent to code that works with
 * FeedEventReaction.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.enums.FeedParentType

data class FeedEventSubcategoryReaction(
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
    override val parent: ParentSubcategoryReaction,
    override val parentType: FeedParentType,
    override val feedMessage: FeedMessage?,
    override val isEditable: Boolean
) : FeedEventReaction(), Parcelable {
    /**
     * Returns a data-class copy in which only commentsCount differs; the callers of makeCopy get a
     * new object rather than a mutated one.
     */
    override fun makeCopy(commentsCount: Int): FeedEvent =
        copy(commentsCount = commentsCount)

    override fun makeCopy(liked: Boolean, likesCount: Int): FeedEvent =
        copy(liked = liked, likesCount = likesCount)

    /**
     * Returns the same object as parent, typed as ParentSubcategoryReaction, so callers holding a
     * FeedEventReaction reach the parent without a cast.
     */
    override val reactionParent: ParentSubcategoryReaction get() = this.parent

    override fun describeContents(): Int = 0
    /**
     * Each value is written in the exact order that createFromParcel reads it; a mismatch shifts
     * every later read and corrupts the result or throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        author.writeToParcel(dest, 0)
        dest.writeString(authorType)
        dest.writeInt(commentsCount)
        dest.writeLong(createdAt)
        // A length prefix followed by that many Hashtag records, for example 2 followed by two
        // Hashtag blocks; an empty list writes just 0.
        dest.writeInt(hashtags.size)
        hashtags.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(likesCount)
        dest.writeInt(sharedCount)
        dest.writeLong(updatedAt)
        parent.writeToParcel(dest, 0)
        // Stored by enum name; the reader looks it up again with enumValueOf, which fails if no
        // constant has that name.
        dest.writeString(parentType.name)
        dest.writeParcelable(feedMessage, flags)
        // isEditable is written after the nullable message, and createFromParcel reads it last to
        // match; 1 means true and 0 means false.
        dest.writeInt(if (isEditable) 1 else 0)
    }

    class SubcategoryReactionCreator : Parcelable.Creator<FeedEventSubcategoryReaction> {
        override fun createFromParcel(dest: Parcel): FeedEventSubcategoryReaction {
            val id = dest.readLong()
            val author = Author.CREATOR.createFromParcel(dest)
            val authorType = dest.readString()!!
            val commentsCount = dest.readInt()
            val createdAt = dest.readLong()
            val sizeOfHashtag = dest.readInt()
            // The list is presized from the stored count, and repeat then reads exactly that many
            // Hashtag records from the parcel.
            val hashtag = ArrayList<Hashtag>(sizeOfHashtag)
            repeat(sizeOfHashtag) {
                hashtag.add(Hashtag.CREATOR.createFromParcel(dest))
            }
            val liked = dest.readInt() != 0
            val likesCount = dest.readInt()
            val sharedCount = dest.readInt()
            val updatedAt = dest.readLong()
            val parent = ParentSubcategoryReaction.CREATOR.createFromParcel(dest)
            // The !! throws on a null string, and enumValueOf throws IllegalArgumentException for
            // a name that is not a FeedParentType constant.
            val parentType = enumValueOf<FeedParentType>(dest.readString()!!)
            // The class loader of this class is used to resolve the message class recorded by
            // writeParcelable; a stored null is read back as null.
            val feedMessage: FeedMessage? =
                dest.readParcelable(FeedEventSubcategoryReaction::class.java.classLoader)
            val isEditable = dest.readInt() != 0

            return FeedEventSubcategoryReaction(
                id = id,
                author = author,
                authorType = authorType,
                commentsCount = commentsCount,
                createdAt = createdAt,
                hashtags = hashtag,
                liked = liked,
                likesCount = likesCount,
                sharedCount = sharedCount,
                updatedAt = updatedAt,
                parent = parent,
                parentType = parentType,
                feedMessage = feedMessage,
                isEditable = isEditable
            )
        }

        override fun newArray(size: Int): Array<FeedEventSubcategoryReaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedEventSubcategoryReaction> = SubcategoryReactionCreator()
    }
}
