package app.tutorial

import app.animation.Result2

interface TutorialStore {
    /**
     * Completes with the result, or with the failure as a Result2.
     */
    suspend fun isTutorialShown(): Result2<Boolean>

    /**
     * Records that the tutorial was shown. Failure comes back as a Result2.
     */
    suspend fun markTutorialShown(): Result2<Unit>
}
