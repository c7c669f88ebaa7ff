/*
 * Declares one Retrofit GET that fetches the trial sign-up data.
 */
package app.network.api

import app.data.response.TrialSignUpResponse
import retrofit2.http.GET

interface TrialSignupApi {

    @GET("/api/v1/trial_signup_datum")
    suspend fun getTrialSignupData(): TrialSignUpResponse
}
