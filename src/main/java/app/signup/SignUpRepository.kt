package app.signup

import app.animation.Result2
import app.signup2.SignUpCreateTeamResponse

/**
 * Suspends until the lookup completes. The create-team response comes wrapped in a Result.
 */
interface SignUpRepository {

    suspend fun lookupAccount(name: String): Result2<SignUpCreateTeamResponse>
}
