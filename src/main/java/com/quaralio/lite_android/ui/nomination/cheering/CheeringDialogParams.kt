/*
 * Holds CheeringDialog's arguments; @Parcelize generates the Parcelable code so they fit in a
 * Bundle.
 */
package com.quaralio.lite_android.ui.nomination.cheering

import android.os.Parcelable
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheeringDialogParams(val habitSubcategory: HabitSubcategory,
                                val userName: String
): Parcelable
