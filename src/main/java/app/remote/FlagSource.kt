package app.remote

import app.trial.signup.TrialSignUpFlow

interface FlagSource {
    /**
     * Kotlin suspend signature: the result is a TrialSignUpFlow or a suspension marker.
     */
    suspend fun fetchFlagStatus(flag: Boolean): TrialSignUpFlow
}
