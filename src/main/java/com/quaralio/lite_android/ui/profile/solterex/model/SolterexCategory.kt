package com.quaralio.lite_android.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Data class for a solterex category.
 * Every entry of the `categories` node is mapped into this data class.
 *
 * [options] : the values that can be chosen in this category
 * */
data class SolterexCategory(
    @SerializedName("key")
    val key: String,
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("group")
    val group: String,
    @SerializedName("order")
    val order: Int
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: key, option count, each option,
     * group, order. Any change on one side must be mirrored on the other.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString()!!,
        `in`.readInt().let { size ->
            ArrayList<Option>(size).apply {
                repeat(size) { add(Option.CREATOR.createFromParcel(`in`)) }
            }
        },
        `in`.readString()!!,
        `in`.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // list size first, then each option
        parcel.writeInt(options.size)
        // Options are written back-to-back with no separators, so reading relies on Option.CREATOR
        // consuming exactly what Option.writeToParcel wrote.
        options.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(group)
        parcel.writeInt(order)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SolterexCategory> {
        override fun createFromParcel(parcel: Parcel): SolterexCategory {
            return SolterexCategory(parcel)
        }

        override fun newArray(size: Int): Array<SolterexCategory?> {
            return arrayOfNulls(size)
        }
    }
}
