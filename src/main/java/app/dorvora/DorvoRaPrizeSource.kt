package app.dorvora

import app.animation.Result2
import app.dorvora.map.DorvoRaUserPrizeItem

interface DorvoRaPrizeSource {

    /**
     * Completes with the user's prizes wrapped in a Result, keyed by the user's id.
     */
    suspend fun fetchPrizeCollection(userId: Long): Result2<List<DorvoRaUserPrizeItem>>
}
