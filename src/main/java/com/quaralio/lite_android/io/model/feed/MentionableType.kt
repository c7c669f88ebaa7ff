/*
 * Lists the two kinds of item a mention can point to, made parcelable by writing the constant's
 * name and restoring it with valueOf.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

enum class MentionableType : Parcelable {
    NOMINATION,
    POST;

    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MentionableTypeCreator()
    }

    class MentionableTypeCreator : Parcelable.Creator<MentionableType> {
        override fun createFromParcel(parcel: Parcel): MentionableType {
            // valueOf throws IllegalArgumentException for a name matching neither NOMINATION nor
            // POST, and the !! throws on a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MentionableType?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
