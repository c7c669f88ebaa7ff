/*
 * Opens the profile of a mentioned user. The mention's user id and full name become
 * UserProfileArgs, which go to the fragment's dashboardViewModel for navigation.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.Mention
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs

internal class MentionClickHandler(private val fragment: FeedFragment) : (Mention) -> Unit {

    override fun invoke(mention: Mention) = fragment.run {
        UserProfileArgs(mention.userId, mention.userFullName)
            .let(dashboardViewModel::navigateToUserProfile)
    }
}
