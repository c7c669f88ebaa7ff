/*
 * Reaction parent kinds that Gson reads from JSON names. It goes into a Parcel by writing the
 * constant name.
 */
package com.quaralio.lite_android.io.enums

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ReactionParentType : Parcelable {
    /**
     * The JSON name "SurpriseWeek" maps to SURPRISE, and "SubCategory" maps to MISSION below.
     * Renaming a constant does not change what JSON it accepts.
     */
    @SerializedName("SurpriseWeek") SURPRISE,
    @SerializedName("Nomination") NOMINATION,
    @SerializedName("SubCategory") MISSION,
    @SerializedName("None") NONE;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<ReactionParentType> {
        override fun createFromParcel(source: Parcel): ReactionParentType {
            // valueOf matches the parcelled constant name, not the JSON name. An unknown name
            // throws IllegalArgumentException, and a null one fails at !!.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ReactionParentType?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReactionParentType> by ParcelCreator()
}
