/*
 * Supplies the trial sign-up flow either from the network or from a JSON copy kept in preferences.
 * A forced refresh always calls the API and overwrites the stored copy. Otherwise the stored copy
 * is used only if it parses, and this fallback calls the method again with forceRefresh set to
 * true.
 */
package com.quaralio.lite_android.data_source

import app.trial.signup.TrialSignUpFlow
import app.data.response.TrialSignUpResponse
import app.network.api.TrialSignupApi
import app.prefs.AppPreferences
import app.remote.FlagSource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class TrialSignUpDataSourceImpl(
    trialSignUpAPI: TrialSignupApi,
    private val preferencesProvider: AppPreferences,
    private val gson: Gson,
) : FlagSource {
    private val trialSignUpApi = trialSignUpAPI

    override suspend fun fetchFlagStatus(forceRefresh: Boolean): TrialSignUpFlow {
        // The network result is stored before it is converted, so later non-forced calls can reuse
        // it.
        if (forceRefresh) {
            val tsResponse = trialSignUpApi.getTrialSignupData()
            preferencesProvider.putString(
                "key_trial_sign_up_response",
                gson.toJson(tsResponse)
            )
            return tsResponse.toTrialSignUpFlow()
        } else {
            // a cached response is only used once its trial flow has been processed
            val trialSignUpResponse: TrialSignUpResponse? = try {
                val cachedJson = preferencesProvider.getString("key_trial_sign_up_response")
                if (!cachedJson.isNullOrBlank()) {
                    val cachedData = gson.fromJson(
                        preferencesProvider.getString("key_trial_sign_up_response"),
                        TrialSignUpResponse::class.java
                    )
                    if (cachedData?.trialFlow?.processed == true) {
                        cachedData
                    } else null
                } else null
            } catch (ex: JsonSyntaxException) {
                null
            }

            trialSignUpResponse?.let {
                return it.toTrialSignUpFlow()
            } ?: run {
                // Recurses at most once, because the forceRefresh = true branch returns without
                // calling itself again.
                return fetchFlagStatus(true)
            }
        }
    }
}
