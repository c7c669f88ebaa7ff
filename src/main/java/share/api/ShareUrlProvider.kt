package share.api

/**
 * Continuation style: the URL string is returned directly or delivered later through the
 * continuation.
 */
interface ShareUrlProvider {
    suspend fun getFeedEventShareUrl(eventId: Long): String
    suspend fun getFeedInstanceShareUrl(instanceId: Long): String
}
