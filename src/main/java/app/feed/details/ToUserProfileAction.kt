/*
 * Carries UserProfileArgs as the navigation step from the feed details screen to the user profile
 * destination. It stores them in the argument Bundle under the key "userProfileArgs", not
 * "params".
 */
package app.feed.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs
import java.io.Serializable

/** Open user profile view.
 */
class ToUserProfileAction(
    val userProfileArgs: UserProfileArgs
) : NavDirections {
    override fun getActionId(): Int = R.id.lite_action_feeddetailssinglefragment_to_navigation_user_profile

    override fun getArguments(): Bundle {
        val result = Bundle()
        // If UserProfileArgs implements Parcelable, it is stored that way. Otherwise Serializable
        // is tried, and a type with neither makes this call throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(UserProfileArgs::class.java)) {
            result.putParcelable("userProfileArgs", this.userProfileArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfileArgs::class.java)) {
            result.putSerializable("userProfileArgs", this.userProfileArgs as Serializable)
        } else {
            throw UnsupportedOperationException(UserProfileArgs::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Identity is checked first, then an exact class match, then the field comparison; the cast
     * below cannot fail because the class check precedes it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ToUserProfileAction

        if (userProfileArgs != other.userProfileArgs) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return userProfileArgs.hashCode()
    }

    override fun toString(): String = "LiteActionFeeddetailssinglefragmentToNavigationUserProfile(userProfileArgs=$userProfileArgs)"
}
