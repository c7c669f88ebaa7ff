package app.feed.usecase


/**
 * Suspending read of a single boolean flag, delivered through the continuation.
 */
interface FlagReader {
    suspend fun readFlag(): Boolean
}
