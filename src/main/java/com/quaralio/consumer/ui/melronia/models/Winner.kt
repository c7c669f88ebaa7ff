/*
 * Holds one ranked leaderboard entry, with its score, feed instance and optional prize; Gson
 * parses it and Android passes it as a Parcelable. The parcel layout is id, rank, score, the
 * nested LeaderBoardFeedInstance, then a flag int, and the DailyDrawingStickers prize follows only
 * when that flag is nonzero.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Winner(
    @SerializedName("id") val id: Int,
    @SerializedName("rank") val rank: Int,
    @SerializedName("score") val score: Int,
    @SerializedName("feed_instance") val feedInstance: LeaderBoardFeedInstance,
    @SerializedName("prize") val prize: DailyDrawingStickers? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(rank)
        parcel.writeInt(score)
        feedInstance.writeToParcel(parcel, 0)
        // A null prize writes only the 0 marker, so the marker tells createFromParcel whether any
        // prize data follows.
        if (prize != null) {
            parcel.writeInt(1)
            prize.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Winner> {
        override fun createFromParcel(parcel: Parcel): Winner {
            val id = parcel.readInt()
            val rank = parcel.readInt()
            val score = parcel.readInt()
            // The instance must be read here, after the three ints and before the prize flag, to
            // match the order writeToParcel used.
            val instance = LeaderBoardFeedInstance.CREATOR.createFromParcel(parcel)
            val prize = if (parcel.readInt() != 0) DailyDrawingStickers.CREATOR.createFromParcel(parcel) else null
            return Winner(id, rank, score, instance, prize)
        }

        override fun newArray(size: Int): Array<Winner?> = arrayOfNulls(size)
    }
}
