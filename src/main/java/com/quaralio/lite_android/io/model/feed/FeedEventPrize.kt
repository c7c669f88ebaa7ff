/*
 * A feed entry whose parent is a ParentPrize, made parcelable by hand. writeToParcel writes every
 * field in a fixed order, and PrizeCreator.createFromParcel reads them back in that same order to
 * rebuild the instance. CREATOR exposes that creator to the Android framework. Nested Author,
 * Hashtag and ParentPrize values are written by their own writeToParcel and read through their own
 * CREATOR, with no class name stored, so each reader must expect exactly that type.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.enums.FeedParentType

data class FeedEventPrize(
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
    override val parent: ParentPrize,
    override val parentType: FeedParentType,
    override val feedMessage: FeedMessage?,
) : FeedEvent(), Parcelable {
    /**
     * Builds a new instance through the data-class copy with only the comment count replaced; the
     * receiver is left unchanged.
     */
    override fun makeCopy(commentsCount: Int): FeedEvent =
        copy(commentsCount = commentsCount)

    override fun makeCopy(liked: Boolean, likesCount: Int): FeedEvent =
        copy(liked = liked, likesCount = likesCount)

    override fun describeContents(): Int = 0
    /**
     * The write order is a contract with createFromParcel: adding, dropping or reordering a field
     * here needs the same change there, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        author.writeToParcel(dest, 0)
        dest.writeString(authorType)
        dest.writeInt(commentsCount)
        dest.writeLong(createdAt)
        // The count comes first so the reader knows how many Hashtag records follow; an empty list
        // writes only 0.
        dest.writeInt(hashtags.size)
        hashtags.forEach {
            it.writeToParcel(dest, 0)
        }
        // Stored as an int, 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(likesCount)
        dest.writeInt(sharedCount)
        dest.writeLong(updatedAt)
        parent.writeToParcel(dest, 0)
        // The enum is stored by constant name, so renaming a FeedParentType constant makes parcels
        // holding the old name unreadable.
        dest.writeString(parentType.name)
        // writeParcelable also stores the class name, or a null marker, which lets readParcelable
        // restore a null message as null.
        dest.writeParcelable(feedMessage, flags)
    }

    class PrizeCreator : Parcelable.Creator<FeedEventPrize> {
        override fun createFromParcel(dest: Parcel): FeedEventPrize {
            val id = dest.readLong()
            val author = Author.CREATOR.createFromParcel(dest)
            // The !! throws if a null string was read here.
            val authorType = dest.readString()!!
            val commentsCount = dest.readInt()
            val createdAt = dest.readLong()
            val sizeOfHashtag = dest.readInt()
            val hashtag = ArrayList<Hashtag>(sizeOfHashtag)
            repeat(sizeOfHashtag) {
                hashtag.add(Hashtag.CREATOR.createFromParcel(dest))
            }
            val liked = dest.readInt() != 0
            val likesCount = dest.readInt()
            val sharedCount = dest.readInt()
            val updatedAt = dest.readLong()
            val parent = ParentPrize.CREATOR.createFromParcel(dest)
            // enumValueOf throws IllegalArgumentException when the stored name matches no
            // FeedParentType constant.
            val parentType = enumValueOf<FeedParentType>(dest.readString()!!)
            // This class's class loader is used to resolve the class name that writeParcelable
            // stored for the message.
            val feedMessage: FeedMessage? = dest.readParcelable(FeedEventPrize::class.java.classLoader)

            return FeedEventPrize(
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
                feedMessage = feedMessage
            )
        }

        override fun newArray(size: Int): Array<FeedEventPrize?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedEventPrize> = PrizeCreator()
    }
}
