/*
 * Describes one sound in a chart list and lets it travel through an Android Parcel. writeToParcel
 * and ParcelCreator.createFromParcel must agree field by field, in the same order, and the
 * companion supplies the default duration text.
 */
package com.quaralio.consumer.ui.chart_list.charts

import android.os.Parcel
import android.os.Parcelable
import app.chartlist.model.ListItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class SoundItem(
    override val id: String,
    val imageUrl: String,
    val name: String,
    val author: String,
    val duration: String = defaultDuration(),
    val songUrl: String,
    var isPlaying: Boolean = false,
    var isBookmarked: Boolean = false,
    var fromSelected: String? = null,
) : ListItem(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout, and createFromParcel reads the same nine values
     * in that order. Adding or reordering a property means changing both. Booleans are written as
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(author)
        parcel.writeString(duration)
        parcel.writeString(songUrl)
        parcel.writeInt(if (isPlaying) 1 else 0)
        parcel.writeInt(if (isBookmarked) 1 else 0)
        parcel.writeString(fromSelected)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        // Default sound duration of 29 seconds, formatted as minutes:seconds
        fun defaultDuration(): String {
            // UTC stops a zone offset from shifting the epoch millis. Under a +05:30 zone the
            // result would read 30:29 instead of 00:29.
            return SimpleDateFormat("mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(29000L)
        }
    }

    class ParcelCreator : Parcelable.Creator<SoundItem> {
        override fun createFromParcel(parcel: Parcel): SoundItem {
            // The first six strings are non-null asserted and throw if the parcel holds null
            // there; only fromSelected can come back null.
            return SoundItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SoundItem?> {
            return arrayOfNulls(size)
        }
    }
}
