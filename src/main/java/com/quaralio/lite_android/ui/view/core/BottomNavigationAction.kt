/*
 * Lists the bottom-bar tabs. Each tab pairs its button view id with a destination id, a
 * BottomNavigationStyle, and an outlined and a filled icon that BottomNavigationView switches
 * between. Each constant travels in a Parcel as its name alone.
 */
package com.quaralio.lite_android.ui.view.core

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

import com.quaralio.R

enum class BottomNavigationAction(
    @IdRes val buttonId: Int,
    @IdRes val drawerMenuId: Int,
    val style: BottomNavigationStyle,
    @DrawableRes val regularResId: Int,
    @DrawableRes val selectedResId: Int
) : Parcelable {
    FEED(
        R.id.ivHome,
        R.id.feedFragment,
        BottomNavigationStyle.WHITE,
        R.drawable.lite_ic_home_outlined,
        R.drawable.lite_ic_home_filled
    ),
    TREASURE_CHEST(
        R.id.ivChestLight,
        R.id.velreTiaFragment,
        BottomNavigationStyle.WHITE,
        R.drawable.lite_ic_chest_outlined,
        R.drawable.lite_ic_chest_filled
    ),
    NOMINATES(
        R.id.ivNominate,
        R.id.nominationListFragment,
        BottomNavigationStyle.WHITE,
        R.drawable.lite_ic_nominates_outlined,
        R.drawable.lite_ic_nominates_filled
    ),
    GOALS(
        R.id.ivGoals,
        R.id.goalsFragment,
        BottomNavigationStyle.WHITE,
        R.drawable.lite_ic_goals_outlined,
        R.drawable.lite_ic_goals_filled
    ),
    NOTIFICATION(
        R.id.ivNotifications,
        R.id.notificationListFragment,
        BottomNavigationStyle.WHITE,
        R.drawable.lite_ic_notification_outlined,
        R.drawable.lite_ic_notification_filled
    ),
    /**
     * Both icons are the same. BottomNavigationView never sets an icon for PROFILE and marks its
     * selection with a stroke around ivProfile instead.
     */
    PROFILE(
        R.id.ivProfileContainer,
        R.id.profileFragment,
        BottomNavigationStyle.WHITE,
        R.drawable.lite_ic_profile_filled,
        R.drawable.lite_ic_profile_filled
    );

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = BottomNavigationActionCreator()
    }

    class BottomNavigationActionCreator : Parcelable.Creator<BottomNavigationAction> {
        override fun createFromParcel(source: Parcel): BottomNavigationAction {
            val name = source.readString()
            // The !! throws on a null string, and valueOf throws IllegalArgumentException for a
            // name that no constant has.
            return BottomNavigationAction.valueOf(name!!)
        }

        override fun newArray(size: Int): Array<BottomNavigationAction?> = arrayOfNulls(size)
    }
}
