/*
 * Two colour schemes for the bottom bar, each a background colour and a divider visibility: white
 * with a divider, or black without one. They are parcelled by constant name, as
 * BottomNavigationAction is.
 */
package com.quaralio.lite_android.ui.view.core

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.View

enum class BottomNavigationStyle(val backgroundColor: Int, val dividerVisibility: Int) : Parcelable {
    WHITE(Color.WHITE, View.VISIBLE),
    DARK(Color.BLACK, View.GONE);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = BottomNavigationStyleCreator()
    }

    class BottomNavigationStyleCreator : Parcelable.Creator<BottomNavigationStyle> {
        override fun createFromParcel(source: Parcel): BottomNavigationStyle =
            BottomNavigationStyle.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<BottomNavigationStyle?> = arrayOfNulls(size)
    }
}
