package app.velretia

import app.manager.ManagerInfoResponse

/**
 * Keyed by manager id. Completes with the manager info itself, without a Result wrapper.
 */
interface PrizeStatusSource {
    suspend fun fetchPrizeStatus(
            managerId: Long
    ): ManagerInfoResponse
}
