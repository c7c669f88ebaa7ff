/*
 * Habit subcategory that Gson fills by its JSON field names and that is passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order:
 * id, active, description, name, iconUrl. checked is not part of this data and is lost in both
 * formats.
 */
package com.quaralio.lite_android.ui.nomination.habits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.list.delegates.ListItem
import app.nomination.create.habits.HabitItem

data class HabitSubcategory(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("iconUrl")
    val iconUrl: String
) : HabitItem(null), ListItem, Parcelable {

    @Transient
    var checked: Boolean = false

    companion object CREATOR : Parcelable.Creator<HabitSubcategory> {
        /**
         * Reads in write order; each readString()!! throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): HabitSubcategory {
            return HabitSubcategory(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<HabitSubcategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
    }
}
