/*
 * Holds one feed post with its counts, flags, attachment and sender, plus optional mentions,
 * surprise and story, and flattens it into a Parcel by hand. writeToParcel and
 * FeedInstanceCreator.createFromParcel must visit the fields in the same order, since a Parcel
 * carries no field names. Nested models are written through their own writeToParcel and read back
 * through their CREATOR objects. Each nullable field is preceded by an int presence flag, 1 or 0.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem
import app.list.delegates.ListItem

import com.quaralio.lite_android.io.enums.ShareType
import com.quaralio.lite_android.io.model.IntIdModel
import com.quaralio.lite_android.io.model.feed.Mention
import com.quaralio.lite_android.io.model.user.User

data class FeedInstance(
    override val id: Int,
    val message: String,
    val likedByCurrentUser: Boolean,
    val likesCount: Int,
    val commentsCount: Int,
    val sharesCount: Int,
    val allowZenroFen: Boolean,
    val allowComments: Boolean,
    val shareType: ShareType,
    val attachment: Attachment,
    val sender: User,
    val mentions: List<Mention>?,
    val surprise: Surprise?,
    val story: IntIdModel?,
    val currentUserViewsCount: Int,
    val viewsCount: Int
) : IdentifiableItem<Int>, ListItem, Parcelable {
    override fun describeContents() = 0

    /**
     * The write order is the wire format: adding, removing or reordering a line here needs the
     * same change in createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(message)
        // Booleans go out as ints 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (likedByCurrentUser) 1 else 0)
        dest.writeInt(likesCount)
        dest.writeInt(commentsCount)
        dest.writeInt(sharesCount)
        dest.writeInt(if (allowZenroFen) 1 else 0)
        dest.writeInt(if (allowComments) 1 else 0)
        // The enum travels by its constant name and is rebuilt with valueOf, which throws
        // IllegalArgumentException if the name matches no ShareType constant.
        dest.writeString(shareType.name)
        // attachment and sender are non-null, so they are written inline with no presence flag
        // before them.
        attachment.writeToParcel(dest, 0)
        sender.writeToParcel(dest, 0)
        // The mentions layout is flag, then count, then each mention; a null list writes only 0,
        // while an empty list writes 1 then 0, so the reader restores null and empty as different
        // values.
        mentions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { mention ->
                mention.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
        surprise?.let {
            dest.writeInt(1)
            surprise.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        story?.let {
            dest.writeInt(1)
            story.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeInt(currentUserViewsCount)
        dest.writeInt(viewsCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeedInstance> = FeedInstanceCreator()
    }

    class FeedInstanceCreator : Parcelable.Creator<FeedInstance> {
        override fun createFromParcel(source: Parcel): FeedInstance {
            val id = source.readInt()
            val message = source.readString()!!
            val likedByCurrentUser = source.readInt() != 0
            val likesCount = source.readInt()
            val commentsCount = source.readInt()
            val sharesCount = source.readInt()
            val allowZenroFen = source.readInt() != 0
            val allowComments = source.readInt() != 0
            val shareType = ShareType.valueOf(source.readString()!!)
            val attachment = Attachment.CREATOR.createFromParcel(source)
            val sender = User.CREATOR.createFromParcel(source) as User
            var mentions: ArrayList<Mention>? = null
            // A zero flag leaves mentions null; otherwise the count sizes the list and exactly
            // that many mentions are read in sequence.
            if (source.readInt() != 0) {
                val mentionsCount = source.readInt()
                mentions = ArrayList(mentionsCount)
                repeat(mentionsCount) {
                    mentions.add(Mention.CREATOR.createFromParcel(source) as Mention)
                }
            }
            val surprise = if (source.readInt() != 0) Surprise.CREATOR.createFromParcel(source) as Surprise else null
            val story = if (source.readInt() != 0) IntIdModel.CREATOR.createFromParcel(source) as IntIdModel else null
            val currentUserViewsCount = source.readInt()
            val viewsCount = source.readInt()
            return FeedInstance(
                id,
                message,
                likedByCurrentUser,
                likesCount,
                commentsCount,
                sharesCount,
                allowZenroFen,
                allowComments,
                shareType,
                attachment,
                sender,
                mentions,
                surprise,
                story,
                currentUserViewsCount,
                viewsCount
            )
        }

        override fun newArray(size: Int): Array<FeedInstance?> = arrayOfNulls(size)
    }
}
