package app.lite.core.repository


/**
 * Resets the stored start-from-consumer setting; see the preference-backed implementation.
 */
interface ConsumerStartStore {
    suspend fun clearStartFromConsumer()
}
