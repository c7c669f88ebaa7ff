/*
 * Holds one leaderboard feed entry as parsed by Gson from the annotated JSON keys, and flattens it
 * into an Android Parcel and back. writeToParcel and the Parcel constructor must handle fields in
 * the same sequence. Each nullable nested object is preceded by an int flag, 1 when present and 0
 * when absent. The CREATOR companion rebuilds instances through that constructor.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable
import app.common.adapter.Identifiable
import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.io.model.Story

data class LeaderBoardFeedInstance(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("attachment")
    val attachment: LeaderBoardAttachment,
    @SerializedName("sender")
    val sender: UserData,
    @SerializedName("leaderboard")
    val leaderBoard: List<LeaderBoard>?,
    @SerializedName("source_surprise")
    val surprise: LeaderBoardSurprise?,
    @SerializedName("source_story")
    val story: Story?,
    @SerializedName("score")
    val score: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("likes_count")
    val likesCount: Int,
    @SerializedName("shares_count")
    val sharesCount: Int,
    @SerializedName("comments_count")
    val commentsCount: Int,
    @SerializedName("latest_comment")
    val latestComment: LatestComment? = null,
    @SerializedName("isAnimate")
    val isAnimate: Boolean = false,
    @SerializedName("animationType")
    val animationType: Int = -1,
    @SerializedName("views_count")
    val viewsCount: Int
):Parcelable, Identifiable<Int> {
    /**
     * Derived rather than parceled: returns "Mystery User" when the surprise's receiver reports
     * isMysteryUser, that receiver's fullName otherwise, and an empty string when either the
     * surprise or its receiver is null.
     */
    val receiverName : String
        get(){
            return surprise?.receiverUser?.let { user ->
                if(user.isMysteryUser()){
                    "Mystery User"
                }else{
                    user.fullName
                }
            }?:""
        }
    /**
     * Reads fields in exactly the sequence writeToParcel writes them. Attachment and sender carry
     * no presence flag and are read unconditionally, and any reordering on either side shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        LeaderBoardAttachment.CREATOR.createFromParcel(parcel),
        UserData.CREATOR.createFromParcel(parcel) as UserData,
        if (parcel.readInt()!=0){
            // After a nonzero flag comes the list length, then that many LeaderBoard records; for
            // example, a two-item list is stored as 1, 2, item, item, while a null list is stored
            // as a single 0.
            parcel.readInt().let {
                val list = ArrayList<LeaderBoard>(it)
                var remaining = it
                while(remaining!=0){
                    list.add(LeaderBoard.CREATOR.createFromParcel(parcel) as LeaderBoard)
                    remaining--
                }
                list
            }
        }else null,
        if (parcel.readInt()!=0){
            // Surprise and story each follow their own 1/0 flag, so a null nested object costs
            // only one int in the parcel.
            LeaderBoardSurprise.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt()!=0){
            Story.CREATOR.createFromParcel(parcel) as Story
        }else null,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if(parcel.readInt()!=0){
            // A zero flag yields a null latestComment without consuming anything further, so the
            // following isAnimate int lines up.
            LatestComment.CREATOR.createFromParcel(parcel) as LatestComment
        }else{
            null
        },
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Writes id, attachment, sender, the flagged leaderboard list, surprise and story, the five
     * counters, the flagged latest comment, then isAnimate, animationType and viewsCount; the
     * Parcel constructor depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Nested objects are written straight into the same parcel with flags 0, and no class name
        // is stored, so the reader must call each type's own CREATOR.
        attachment.writeToParcel(parcel, 0)
        sender.writeToParcel(parcel, 0)
        if(leaderBoard!=null){
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many records to consume.
            parcel.writeInt(leaderBoard.size)
            leaderBoard.forEach {
                it.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }

        if (surprise!=null){
            parcel.writeInt(1)
            surprise.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if (story!=null){
            parcel.writeInt(1)
            story.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(score)
        parcel.writeInt(rank)
        parcel.writeInt(likesCount)
        parcel.writeInt(sharesCount)
        parcel.writeInt(commentsCount)
        if (latestComment!=null){
            parcel.writeInt(1)
            latestComment.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        // isAnimate is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt((if (isAnimate) 1 else 0))
        parcel.writeInt(animationType)
        parcel.writeInt(viewsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardFeedInstance> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardFeedInstance {
            return LeaderBoardFeedInstance(parcel)
        }

        override fun newArray(size: Int): Array<LeaderBoardFeedInstance?> {
            return arrayOfNulls(size)
        }
    }
}
