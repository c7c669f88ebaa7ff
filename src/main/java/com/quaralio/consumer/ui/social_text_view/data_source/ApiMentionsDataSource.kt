package com.quaralio.consumer.ui.social_text_view.data_source

import app.net.api.AccountApi
import app.common.runOnMain
import app.hashtag.Mention2
import app.mentions.search.MentionCandidateSearch
import com.quaralio.consumer.io.model.User

class ApiMentionsDataSource(private val apiService: AccountApi) : MentionCandidateSearch {
    override suspend fun searchMentionCandidates(query: String): List<Mention2> = runOnMain {
        // An empty query is sent to the API as null
        val q = query.ifEmpty {
            null
        }
        val response = apiService.searchUsers(q.orEmpty(), page = 1)
        // When the call is not successful, callers get an empty list instead of an error. A null body is also
        // treated as no matches.
        if (!response.isSuccessful) return@runOnMain emptyList()
        val users: List<User> = response.body() ?: emptyList()
        return@runOnMain users.map {
            // Missing names become empty strings, while the photo URL and initials pass through
            // unchanged.
            Mention2(
                it.id,
                it.fullName ?: "",
                it.username ?: "",
                it.profilePhotoUrl,
                it.initials,
            )
        }
    }
}
