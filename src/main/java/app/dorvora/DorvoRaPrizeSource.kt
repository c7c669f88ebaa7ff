package app.dorvora

import app.animation.Result2
import app.dorvora.map.DorvoRaUserPrizeItem

interface DorvoRaPrizeSource {

    /**
     * Completes with the collection's items wrapped in a Result, keyed by collectionId.
     */
    suspend fun fetchPrizeCollection(collectionId: Long): Result2<List<DorvoRaUserPrizeItem>>
}
