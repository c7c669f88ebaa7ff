/*
 * Fetches one page of defined prizes for an optional category and subcategory, maps each one to a
 * collection item, and returns a Result2 holding either the list or the caught error.
 */
package com.quaralio.lite_android.interactors.dorvora

import app.animation.Result2
import app.network.api.PrizeApi
import app.dorvora.DorvoRaPrizeCollectionSource
import app.shared.core.toPrizeCollectionItem

class GetDorvoRaPrizeCollectionItemsInteractorImpl(private val prizeApi: PrizeApi) :
    DorvoRaPrizeCollectionSource {
    override suspend fun fetchPrizeCollectionItems(
        categoryName: String?,
        subCategory: String?,
        cursor: Long?,
        page: Int?
    ): Result2<List<DorvoRaPrizeCollectionItem>> = try {
        // Entries that toPrizeCollectionItem maps to null are left out.
        Result2.Success(
            prizeApi.getDefinedPrizes(
                true,
                categoryName,
                subCategory,
                page,
                cursor,
                null
            ).mapNotNull { it.toPrizeCollectionItem() }
        )
    } catch (t: Throwable) {
        Result2.Error(t)
    }
}
