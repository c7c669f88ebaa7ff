/*
 * Holds one country's daily drawing schedule, which Gson fills from the JSON keys in the
 * annotations, and lets it travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle all nine fields in the same order and with the same types, and CREATOR
 * is what the framework calls to rebuild an instance.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CountryDailyDrawingTimeData(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("time_zone") val timeZone: String,
    @SerializedName("dst") val dst: Boolean,
    @SerializedName("melronia_time") val dailyDrawingTime: Long,
    @SerializedName("utc_offset") val utcOffset: Long,
    @SerializedName("show_melronia_history") val needShowWinner: Boolean,
    @SerializedName("isSelected") val isSelected: Boolean = false,
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Any nonzero int becomes
     * true, and each string is asserted non-null, so a null string in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(timeZone)
        // Booleans are written as 1 or 0 because they are stored as ints here.
        parcel.writeInt(if (dst) 1 else 0)
        parcel.writeLong(dailyDrawingTime)
        parcel.writeLong(utcOffset)
        parcel.writeInt(if (needShowWinner) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable classes need this CREATOR object so the framework can call createFromParcel and
     * newArray.
     */
    companion object CREATOR : Parcelable.Creator<CountryDailyDrawingTimeData> {
        override fun createFromParcel(parcel: Parcel): CountryDailyDrawingTimeData = CountryDailyDrawingTimeData(parcel)
        override fun newArray(size: Int): Array<CountryDailyDrawingTimeData?> = arrayOfNulls(size)
    }
}
