package app.mentions.search

import app.hashtag.Mention2

/**
 * Suspending search for mention candidates by name.
 */
interface MentionCandidateSearch {
    /**
     * Searches for mention candidates that match the provided name.
     *
     * @param name The name to search mention suggestions for.
     * @return A list of [Mention2] that match the given name.
     */
    suspend fun searchMentionCandidates(name: String): List<Mention2>
}
