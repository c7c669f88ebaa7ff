/*
 * Pairs a surprise id with an optional receiving user, deserialised from JSON by Gson, and copies
 * it through an Android Parcel. writeToParcel emits the id, then a 1/0 presence flag, then the
 * receiver only when present, and the Parcel constructor reads in that same order.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaderBoardSurprise(
    val id: Int,
    @SerializedName("receiver")
    val receiverUser: UserData? = null
): Parcelable {
    /**
     * A zero flag means no receiver record follows, so nothing more is read and receiverUser stays
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if(parcel.readInt() != 0) UserData.CREATOR.createFromParcel(parcel) as UserData else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if(receiverUser!=null){
            parcel.writeInt(1)
            receiverUser.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardSurprise> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardSurprise {
            return LeaderBoardSurprise(parcel)
        }

        override fun newArray(size: Int): Array<LeaderBoardSurprise?> {
            return arrayOfNulls(size)
        }
    }
}
