/*
 * Carries UserProfileArgs for the dashboard-to-user-profile action, stored in the Bundle under
 * "userProfileArgs".
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs
import java.io.Serializable

data class UserProfileDirections(
    val userProfileArgs: UserProfileArgs
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Decided by the declared UserProfileArgs class: Parcelable is tried first, then
        // Serializable. Anything else throws UnsupportedOperationException when the arguments are
        // built.
        if (Parcelable::class.java.isAssignableFrom(UserProfileArgs::class.java)) {
            result.putParcelable("userProfileArgs", this.userProfileArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfileArgs::class.java)) {
            result.putSerializable("userProfileArgs", this.userProfileArgs as Serializable)
        } else {
            throw UnsupportedOperationException(UserProfileArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = R.id.lite_action_dashboardfragment_to_navigation_user_profile

    /**
     * Uses the action's name, not the class name, in the printed form.
     */
    override fun toString(): String =
        "LiteActionDashboardfragmentToNavigationUserProfile(userProfileArgs=$userProfileArgs)"
}
