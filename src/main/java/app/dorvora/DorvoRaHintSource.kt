package app.dorvora

import app.animation.Result2

interface DorvoRaHintSource {

    /**
     * Completes with the hint strings wrapped in a Result.
     */
    suspend fun fetchDorvoRaHints(): Result2<List<String>>
}
