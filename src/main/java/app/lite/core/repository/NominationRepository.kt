package app.lite.core.repository

import com.quaralio.lite_android.ui.LiteActivity


/**
 * Continuation-style calls: each returns its result or the coroutine suspended marker.
 */
interface NominationRepository {
    suspend fun openNominations(liteActivity: LiteActivity)
    suspend fun closeNominations(liteActivity: LiteActivity)

    suspend fun setNominationPage(liteActivity: LiteActivity, page: Int, position: Int)
}
