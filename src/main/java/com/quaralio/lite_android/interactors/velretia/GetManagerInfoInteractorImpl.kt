/*
 * Acts as the PrizeStatusSource by fetching team-manager info for an id from VelreTiaApi on the IO
 * dispatcher and returning the response unchanged.
 */
package com.quaralio.lite_android.interactors.velretia

import app.manager.ManagerInfoResponse
import app.velretia.PrizeStatusSource
import com.quaralio.lite_android.network.service.VelreTiaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetManagerInfoInteractorImpl(
    private val velreTiaApi: VelreTiaApi
) : PrizeStatusSource {

    override suspend fun fetchPrizeStatus(id: Long): ManagerInfoResponse {
        return withContext(Dispatchers.IO) {
            velreTiaApi.getTeamManager(id)
        }
    }
}
