/*
 * Turns a mention query into MentionSuggest items by calling UserApi.getUsers with the query text
 * and mapping each returned user.
 */
package com.quaralio.lite_android.data_source.mentions

import app.network.api.UserApi
import d.a.a.r.y.a.suggest.MentionSuggestSource
import app.ui.bindings.AvatarColors
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest

class TeamMembersMentionDataSource(private val usersApi: UserApi) : MentionSuggestSource {
    /**
     * A null query returns an empty list without a network call, but an empty string is still
     * sent.
     */
    override suspend fun provide(searchText: String?): List<MentionSuggest> =
        if (searchText == null) emptyList()
        else usersApi.getUsers(20, null, null, searchText)
            .data
            .mapNotNull {
                // A user with a null id throws inside runCatching, which yields null, so
                // mapNotNull drops that user and the others still appear.
                runCatching {
                    MentionSuggest(
                        requireNotNull(it.id) { "null member id" },
                        fullName = it.fullName ?: "",
                        username = it.slug ?: "",
                        avatarUrl = it.profileImageUrl,
                        initials = AvatarColors.initials(it.fullName)
                    )
                }.getOrNull()
            }
}
