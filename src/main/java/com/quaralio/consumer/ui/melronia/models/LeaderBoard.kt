/*
 * Holds a leaderboard entry, meaning a feed instance's rank and score, that can be stored in a
 * Parcel. It is written as three ints and read back in the same order.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaderBoard(
    @SerializedName("feed_instance_id") val feedInstanceId: Int,
    val rank: Int,
    val score: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(feedInstanceId)
        parcel.writeInt(rank)
        parcel.writeInt(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoard> {
        /**
         * The ints are read back as feedInstanceId, then rank, then score, the order writeToParcel
         * writes them.
         */
        override fun createFromParcel(parcel: Parcel): LeaderBoard = LeaderBoard(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<LeaderBoard?> = arrayOfNulls(size)
    }
}
