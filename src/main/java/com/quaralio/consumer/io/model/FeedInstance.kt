/*
 * Represents one post in a feed: its text, counters, flags for the current user, sender,
 * attachment, and optional mentions, extra data, source surprise and source story. Gson fills it
 * from the JSON keys. As a Parcelable it writes each field in a fixed order, and
 * FeedInstanceCreator reads them back in that same order, handing nested objects to their own
 * writeToParcel and CREATOR. Equality and hashing rest on the id alone, so two copies of a post
 * with different counts compare equal.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import app.common.adapter.Identifiable
import app.feed.state.DraftsSurprise
import com.google.gson.annotations.SerializedName

data class FeedInstance(@SerializedName("id") override val id: Int,
                        @SerializedName("message") val message: String,
                        @SerializedName("liked_by_current_user") val likedByCurrentUser: Boolean,
                        @SerializedName("likes_count") val likesCount: Int,
                        @SerializedName("comments_count") val commentsCount: Int,
                        @SerializedName("shares_count") val sharesCount: Int,
                        @SerializedName("allow_pile_on") val allowZenroFen: Boolean,
                        @SerializedName("allow_comments") val allowComments: Boolean,
                        @SerializedName("share_type") val shareType: ShareType,
                        @SerializedName("data") val data: AdditionalData?,
                        @SerializedName("attachment") val attachment: Attachment,
                        @SerializedName("sender") val sender: User,
                        @SerializedName("mentions") val mentionModels: List<MentionModel>?,
                        @SerializedName("source_surprise") val surprise: Surprise?,
                        @SerializedName("source_story") val story: Story?,
                        @SerializedName("current_user_views_count") val currentUserViewsCount: Int,
                        @SerializedName("views_count") val viewsCount: Int,
                        @SerializedName("favorite_by_current_user") val isFavoriteForCurrentUser: Boolean) : Identifiable<Int>,
        Parcelable,
        DraftsSurprise {
    companion object {
        @JvmField
        val CREATOR = FeedInstanceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Two instances are equal when they share the same id
    override fun equals(other: Any?) =
            when {
                other === this -> true
                other !is FeedInstance -> false
                id != other.id -> false
                else -> true
            }

    // Hashes only the id so it stays consistent with equals; a copy() with a new likesCount lands
    // in the same hash bucket and counts as a duplicate in sets.
    override fun hashCode() = id.hashCode()

    // Required by DraftsSurprise. Nothing in this class assigns it, and it is not written to the
    // parcel, so an instance rebuilt by the creator starts with false.
    override var isDraft = false
        private set

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(message)
        parcel.writeInt(if (likedByCurrentUser) 1 else 0)
        parcel.writeInt(likesCount)
        parcel.writeInt(commentsCount)
        parcel.writeInt(sharesCount)
        parcel.writeInt(if (allowZenroFen) 1 else 0)
        parcel.writeInt(if (allowComments) 1 else 0)
        // The enum is stored by constant name and rebuilt with valueOf, which throws
        // IllegalArgumentException if the name no longer matches a constant, for example after one
        // is renamed.
        parcel.writeString(shareType.name)
        // Each nullable nested object gets a 1/0 presence flag before its bytes. The reader checks
        // this flag before calling the matching CREATOR, so leaving it out would shift every later
        // read.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        attachment.writeToParcel(parcel, 0)
        sender.writeToParcel(parcel, 0)
        // Mentions are written as a flag, then a count, then each element, mirroring the loop that
        // fills an ArrayList of that size in createFromParcel.
        if (mentionModels != null) {
            parcel.writeInt(1)
            parcel.writeInt(mentionModels.size)
            mentionModels.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if (surprise != null) {
            parcel.writeInt(1)
            surprise.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (story != null) {
            parcel.writeInt(1)
            story.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeInt(currentUserViewsCount)
        parcel.writeInt(viewsCount)
        parcel.writeInt(if (isFavoriteForCurrentUser) 1 else 0)
    }

    class FeedInstanceCreator : Parcelable.Creator<FeedInstance> {
        override fun createFromParcel(parcel: Parcel): FeedInstance {
            // Every read here must follow the write order above; for example, the first int after
            // message becomes likedByCurrentUser only because writeToParcel wrote it right after
            // message.
            return FeedInstance(parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    ShareType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) AdditionalData.CREATOR.createFromParcel(parcel) else null,
                    Attachment.CREATOR.createFromParcel(parcel),
                    User.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val array = ArrayList<MentionModel>(size)
                        for (i in 0 until size) array.add(MentionModel.CREATOR.createFromParcel(parcel))
                        array
                    } else null,
                    if (parcel.readInt() != 0) Surprise.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Story.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FeedInstance?> {
            return arrayOfNulls(size)
        }
    }
}
