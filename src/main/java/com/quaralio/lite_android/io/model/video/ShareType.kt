/*
 * Lists the audiences a share can target, each with the JSON value Gson maps it from and a string
 * resource for its label.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.R

enum class ShareType(val key: String, val nameResId: Int) : Parcelable {
    @SerializedName("direct")
    DIRECT("direct", R.string.lite_private_string),
    @SerializedName("among_all")
    ALL("among_all", R.string.lite_public_string),
    @SerializedName("among_friends")
    FRIENDS("among_friends", R.string.lite_friends);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written, for example FRIENDS as "FRIENDS", and createFromParcel
     * turns it back through valueOf, so renaming a constant breaks reading older names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ShareType> {

        override fun createFromParcel(source: Parcel): ShareType = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<ShareType?> = arrayOfNulls(size)
    }
}
