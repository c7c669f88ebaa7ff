/*
 * Parcelable wrapper around a single LikesListModel, used as the "params" navigation argument of
 * the likes bottom sheet.
 */
package com.quaralio.lite_android.ui.feed.likes_list

import android.os.Parcel
import android.os.Parcelable

data class LikesListParams constructor(val likesListModel: LikesListModel) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LikesListParams> {
        override fun createFromParcel(parcel: Parcel): LikesListParams {
            return LikesListParams(
                LikesListModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LikesListParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Adds no header of its own, so the parcel layout is exactly the model's, and
        // createFromParcel can delegate straight to LikesListModel.
        likesListModel.writeToParcel(parcel, 0)
    }
}
