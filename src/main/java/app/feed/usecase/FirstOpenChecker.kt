package app.feed.usecase


/**
 * Reports the first-open flag through a suspending call.
 */
interface FirstOpenChecker {
    suspend fun isFirstOpen(): Boolean
}
