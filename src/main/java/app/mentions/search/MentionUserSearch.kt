package app.mentions.search

import app.hashtag.Hashtag2

/**
 * Suspending search for entries matching a given query.
 */
interface MentionUserSearch {

    /**
     * Searches for entries that match the specified query string.
     *
     * @param query The search term.
     * @return A list of [Hashtag2] objects that match the query.
     */
    suspend fun searchUsers(query: String): List<Hashtag2>
}
