/*
 * Holds one comment as parsed by Gson from the named JSON fields, with hand-written equality and
 * Parcelable support. Equality and hashing cover all twelve constructor fields plus the mutable
 * mentions and replies lists. The parcel carries only the constructor fields, in a fixed order
 * that ParcelCreator reads back field for field.
 */
package com.quaralio.consumer.ui.video.comments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.io.model.MentionModel
import com.quaralio.consumer.io.model.User

data class Comment(
	@SerializedName("id")
    val id: Int,
	@SerializedName("message")
    val message: String,
	@SerializedName("replies_count")
    val repliesCount: Int,
	@SerializedName("likes_count")
    val likesCount: Int,
	@SerializedName("created_at")
	
    val createdAt: Long,
	@SerializedName("updated_at")
	
    val updatedAt: Long,
	@SerializedName("parent_comment_id")
	
    val parentCommentId: Int?,
	@SerializedName("by_creator")
    val byCreator: Boolean,
	@SerializedName("by_current_user")
    val byCurrentUser: Boolean,
	@SerializedName("liked_by_current_user")
    val likedByCurrentUser: Boolean,
	@SerializedName("liked_by_creator")
    val likedByCreator: Boolean,
	@SerializedName("author")
    val author: User,
) : Parcelable {
	/**
	 * Because this is declared in the body, it is left out of the generated copy, toString and
	 * componentN functions; the hand-written equals and hashCode do include it.
	 */
	var mentions: List<MentionModel> = listOf()
	
	/**
	 * Nested replies take part in equality recursively, so comparing two threads walks every
	 * reply.
	 */
	var replies: List<Comment> = listOf()

    // createdAt in milliseconds
    val dateCreatedAt
        get() = createdAt * 1000

    /**
     * This is overridden so that the body-declared mentions and replies count toward equality,
     * which the generated equals would skip.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Comment

        if (id != other.id) return false
        if (message != other.message) return false
        if (repliesCount != other.repliesCount) return false
        if (likesCount != other.likesCount) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (parentCommentId != other.parentCommentId) return false
        if (byCreator != other.byCreator) return false
        if (byCurrentUser != other.byCurrentUser) return false
        if (likedByCurrentUser != other.likedByCurrentUser) return false
        if (likedByCreator != other.likedByCreator) return false
        if (author != other.author) return false
        if (mentions != other.mentions) return false
        if (replies != other.replies) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field that equals compares, as 31 * result + field, so
        // equal comments hash equally.
        var result = id
        result = 31 * result + message.hashCode()
        result = 31 * result + repliesCount
        result = 31 * result + likesCount
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        // A null parent id hashes as -1, the same as a real -1; equals still tells the two apart.
        result = 31 * result + (parentCommentId ?: -1)
        result = 31 * result + byCreator.hashCode()
        result = 31 * result + byCurrentUser.hashCode()
        result = 31 * result + likedByCurrentUser.hashCode()
        result = 31 * result + likedByCreator.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + replies.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(message)
            writeInt(repliesCount)
            writeInt(likesCount)
            writeLong(createdAt)
            writeLong(updatedAt)
            // a leading 1 marks a present parent id, 0 marks none
            if (null != parentCommentId) {
                writeInt(1)
                writeInt(parentCommentId)
            } else
                writeInt(0)

            // Booleans go out as 1 or 0, and createFromParcel reads any non-zero value back as
            // true.
            writeInt(if (byCreator) 1 else 0)
            writeInt(if (byCurrentUser) 1 else 0)
            writeInt(if (likedByCurrentUser) 1 else 0)
            writeInt(if (likedByCreator) 1 else 0)
            // The author is written inline, and User.CREATOR reads it back at the same position,
            // so its place must match on both sides.
            author.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Comment> {

        override fun createFromParcel(parcel: Parcel): Comment {
            return with(parcel) {
                // Reads follow writeToParcel's order exactly: for the parent id a flag int comes
                // first, and the id itself is read only when that flag is non-zero. Mentions and
                // replies are not read, so a rebuilt comment starts with empty lists.
                Comment(
                    readInt(),
                    readString()!!,
                    readInt(),
                    readInt(),
                    readLong(),
                    readLong(),
                    if (readInt() != 0) readInt() else null,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    User.CREATOR.createFromParcel(parcel),
                )
            }
        }


        override fun newArray(size: Int) = arrayOfNulls<Comment>(size)
    }
}
