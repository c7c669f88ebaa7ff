/*
 * Adapts HashtagApi to MentionUserSearch: the query goes to searchHashtags inside runOnMain, and
 * its Hashtag2 list is returned unchanged.
 */
package com.quaralio.consumer.ui.social_text_view.data_source

import app.net.api.HashtagApi
import app.common.runOnMain
import app.hashtag.Hashtag2
import app.mentions.search.MentionUserSearch

class ApiHashtagsDataSource(private val apiService: HashtagApi) : MentionUserSearch {
    override suspend fun searchUsers(query: String): List<Hashtag2> = runOnMain {
        // An empty query is sent to the API as null
        val q = query.ifEmpty {
            null
        } ?: return@runOnMain apiService.searchHashtags(null)
        // Reached only for a non-empty query, which is passed through as is.
        return@runOnMain apiService.searchHashtags(q)
    }
}
