/*
 * Opens a user's profile when a name is tapped. UserProfileArgs are built from the id and name and
 * passed to the fragment's dashboardViewModel.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs

internal class UserNameClickHandler(private val fragment: FeedFragment) :
    (Long, String) -> Unit {

    override fun invoke(userId: Long, userName: String) = fragment.run {
        UserProfileArgs(userId, userName)
            .let(dashboardViewModel::navigateToUserProfile)
    }
}
