/*
 * Wraps the opening action for the nomination message screen as a Parcelable and stores the enum
 * by its constant name.
 */
package com.quaralio.lite_android.ui.nomination.message

import android.os.Parcel
import android.os.Parcelable

data class NominationMessageArguments(
    val initialAction: NominationMessageFragmentInitialAction
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initialAction.name)
    }

    companion object CREATOR : Parcelable.Creator<NominationMessageArguments> {
        override fun createFromParcel(parcel: Parcel): NominationMessageArguments {
            // valueOf throws IllegalArgumentException if the stored name matches no constant, so
            // renaming a constant breaks reading values parcelled under the old name.
            return NominationMessageArguments(
                NominationMessageFragmentInitialAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NominationMessageArguments?> {
            return arrayOfNulls(size)
        }
    }
}
