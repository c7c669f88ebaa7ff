/*
 * Loads prize category names as hints, reporting any thrown failure as a Result2.Error value.
 */
package com.quaralio.lite_android.interactors.dorvora

import app.animation.Result2
import app.network.api.PrizeApi
import app.dorvora.DorvoRaHintSource

class GetDorvoRaPrizeCollectionCategoriesInteractorImpl(private val prizeApi: PrizeApi) :
    DorvoRaHintSource {
    override suspend fun fetchDorvoRaHints(): Result2<List<String>> = try {
        // Null category names are dropped, so the list can be shorter than the response.
        Result2.Success(
            prizeApi.getPrizeCategories(true).mapNotNull { it.name }
        )
    } catch (t: Throwable) {
        Result2.Error(t)
    }
}
