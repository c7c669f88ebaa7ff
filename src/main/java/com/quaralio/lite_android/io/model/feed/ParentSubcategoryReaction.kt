/*
 * Carries a reaction whose parent is a subcategory through an Android Parcel, passing id, parent
 * type and attachments up to ReactionParent. Writing and reading follow one order: id, attachment
 * count and items, the parent type's enum name, then the nested parent. A change to either side
 * must be mirrored in the other.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.enums.ReactionParentType

data class ParentSubcategoryReaction(
    override val id: Long,
    override val attachments: List<FeedAttachment>,
    override val parentType: ReactionParentType,
    val parent: ReactionSubCategoryParent
): ReactionParent(id, parentType, attachments), Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ParentSubcategoryReaction> = ParentSubcategoryReactionCreator()
    }

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.let {
                val count = it.readInt()
                val attachments = ArrayList<FeedAttachment>(count)
                // Loops exactly count times, once per item the count says was written. A zero count
                // reads nothing.
                for (i in count downTo 1) {
                    attachments.add(FeedAttachment.CREATOR.createFromParcel(it))
                }
                attachments
            },
        parcel.let { ReactionParentType.valueOf(it.readString()!!) },
        parcel.let { ReactionSubCategoryParent.CREATOR.createFromParcel(it) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // size first, then each item
        parcel.writeInt(attachments.size)
        for (attachment in attachments) {
            attachment.writeToParcel(parcel, 0)
        }
        // Because the name is written rather than the ordinal, reordering the enum constants does
        // not change what is read back, as long as the names stay the same.
        parcel.writeString(parentType.name)
        parent.writeToParcel(parcel, 0)
    }

    class ParentSubcategoryReactionCreator: Parcelable.Creator<ParentSubcategoryReaction> {
        override fun createFromParcel(parcel: Parcel): ParentSubcategoryReaction {
            return ParentSubcategoryReaction(parcel)
        }

        override fun newArray(size: Int): Array<ParentSubcategoryReaction?> {
            return arrayOfNulls(size)
        }
    }
}
