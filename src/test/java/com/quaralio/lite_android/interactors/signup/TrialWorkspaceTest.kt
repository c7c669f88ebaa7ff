/*
 * Exercises the trial sign-up through Retrofit built as the app builds it. The @Before step signs
 * a fresh owner up with an unauthenticated AuthApi and saves the Authorization and Set-Idptoken
 * response headers in SessionManagerImpl. It then builds a second Retrofit whose client adds
 * AuthInterceptor and PaginationInterceptor. The tests build interactors over
 * ApiDataSource(TrialFlowApi) on that signed-in Retrofit and check success and refusal.
 */
package com.quaralio.lite_android.interactors.signup

import api.request.SignUpRequest
import app.animation.Result2
import app.auth.ChannelRefreshTrigger
import app.auth.SessionManagerImpl
import app.network.api.AuthApi
import app.network.api.TrialFlowApi
import app.network.api.TrialSignupApi
import app.network.calladapter.ErrorHandlingCallAdapterFactory
import app.network.converter.ResultListConverterFactory
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.PaginationInterceptor
import app.remote.ApiDataSource
import com.google.gson.Gson
import com.quaralio.lite_android.data_source.TrialSignUpDataSourceImpl
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * A new owner's trial: the workspace, then the team, through the sign-up interactors, ApiDataSource
 * and TrialFlowApi to the stand-in server; the trial state then reads as processed.
 */
@RunWith(RobolectricTestRunner::class)
class TrialWorkspaceTest {
    private val gson = Gson()
    private lateinit var retrofit: Retrofit

    /** Signs a new owner up (POST /signup) and keeps the session the way AuthInteractorImpl does. */
    @Before
    fun signUp() = runBlocking {
        StandInServer.startOnce()
        val preferences = PreferencesProviderImpl(RuntimeEnvironment.getApplication(), gson)
        // Both clients share these factories, so errors and bodies are parsed the same way.
        // Retrofit asks converter factories in the order they were added, so
        // ResultListConverterFactory is tried before Gson.
        fun builder(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://backend.example/")
            .addConverterFactory(ResultListConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(gson))
            .client(client).build()
        val authApi = builder(OkHttpClient()).create(AuthApi::class.java)
        val session = SessionManagerImpl(preferences, authApi, gson)
        // nanoTime makes each run's email new, so repeated runs never sign up the same owner
        // twice.
        val email = "owner${System.nanoTime()}@acme.example"
        val response = authApi.signUp(SignUpRequest(email, "Olga Owner"))
        session.saveSession(email, response.headers()["Authorization"], response.headers()["Set-Idptoken"])
        // Only the client differs from the sign-up Retrofit: every call made through this one
        // carries the saved session.
        retrofit = builder(OkHttpClient.Builder().addInterceptor(AuthInterceptor(session, ChannelRefreshTrigger()))
            .addInterceptor(PaginationInterceptor()).build())
    }

    @Test
    fun aWorkspaceAndThenATeamFinishTheTrialSignUp() = runBlocking {
        val trialFlowApi = retrofit.create(TrialFlowApi::class.java)
        val workspace = CreateWorkspaceInteractorImpl(ApiDataSource(trialFlowApi))
        val team = CreateTeamInteractorImpl(ApiDataSource(trialFlowApi))
        val trial = TrialSignUpDataSourceImpl(retrofit.create(TrialSignupApi::class.java),
            PreferencesProviderImpl(RuntimeEnvironment.getApplication(), gson), gson)
        // Before any workspace exists the flag reads as not processed. Both reads pass true, so
        // only the two sign-up steps between them can change the result.
        assertFalse(trial.fetchFlagStatus(true).processed)

        // The modulo keeps the name short but still varied between runs, and it has no spaces,
        // unlike the name refused below.
        val company = workspace.fetchSignUpOptions("Acme${System.nanoTime() % 100000}")
        val created = team.lookupAccount("Core team")

        assertTrue(company.toString(), company is Result2.Success)
        assertTrue(created.toString(), created is Result2.Success)
        assertTrue(trial.fetchFlagStatus(true).processed)
    }

    @Test
    fun theTrialRefusesATeamBeforeItsWorkspaceAndABadWorkspaceName() = runBlocking {
        val api = ApiDataSource(retrofit.create(TrialFlowApi::class.java))

        // This test never creates a workspace, so the team call comes first and is refused. The
        // cast fails the test if a Success comes back.
        val team = CreateTeamInteractorImpl(api).lookupAccount("Core team") as Result2.Failure
        val workspace = CreateWorkspaceInteractorImpl(api).fetchSignUpOptions("no spaces") as Result2.Failure

        assertEquals(422, (team.exception as FromServerError).code)
        // Field errors arrive keyed by field name, here a single message under workspace.
        assertEquals(listOf("is invalid"), (workspace.exception as FromServerError).errors!!["workspace"])
    }
}
