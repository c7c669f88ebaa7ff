/*
 * viewModel() starts StandInServer once, then wires SignUpFlowViewModel from real classes. It uses
 * a fresh in-memory Room database, new preferences and a Retrofit client pointed at the backend
 * URL. next() launches signUp for an address and waits until either a navigation command or
 * emailLive is set. Each viewModel() call builds a new object graph, so one address's outcome
 * doesn't carry over to the next call.
 */
package com.quaralio.lite_android.ui.signup

import android.view.View
import androidx.room.Room
import app.SignUpToMagicLinkAction
import app.auth.ChannelRefreshTrigger
import app.auth.SessionManagerImpl
import app.dialog.confirm.NavigationCommand
import app.network.api.AuthApi
import app.network.api.DeviceApi
import app.network.api.ProfileApi
import app.network.api.TrialSignupApi
import app.network.calladapter.ErrorHandlingCallAdapterFactory
import app.network.converter.ResultListConverterFactory
import app.prefs.ContextResourceProvider
import app.remote.AuthRepositoryImpl
import app.signup.flow.ActionSignUpToFullName
import app.signup.flow.SignUpFlowViewModel
import com.google.gson.Gson
import com.quaralio.R
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.data_source.TrialSignUpDataSourceImpl
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.interactors.profile.GetMyProfileInteractorImpl
import com.quaralio.lite_android.interactors.signin.AuthInteractorImpl
import com.quaralio.lite_android.interactors.signin.FcmInteractorImpl
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractorImpl
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * The sign-up's first step, through the sign-up screen's view model with the sign-in and sign-up modules'
 * classes against the stand-in server: a new work address goes on to the full-name step, a known
 * one to the magic link, a personal mail domain or a malformed address is refused without asking.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpEntryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun viewModel(): SignUpFlowViewModel {
        // The server must be running before the first request.
        StandInServer.startOnce()
        val gson = Gson()
        val preferences = PreferencesProviderImpl(context, gson)
        // In memory and new for each view model, so no profile or session is left over from an
        // earlier call.
        val database = Room.inMemoryDatabaseBuilder(context, LiteDatabase::class.java).build()
        val client = OkHttpClient()
        // Retrofit tries converter factories in the order they are added, so
        // ResultListConverterFactory comes before Gson; the call adapter shares the same Gson.
        val retrofit = Retrofit.Builder().baseUrl("https://backend.example/")
            .addConverterFactory(ResultListConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(gson))
            .client(client).build()
        val authApi = retrofit.create(AuthApi::class.java)
        val profiles = ProfileDataSourceImpl(retrofit.create(ProfileApi::class.java), database.profilesDao(), preferences, database.teamMemberDao())
        val myProfile = GetMyProfileInteractorImpl(database.profilesDao(), preferences)
        // The auth interactor gets the same client, database, profile source and preferences as
        // the other classes, so what one of them stores is visible to the rest.
        val auth = AuthInteractorImpl(AuthRepositoryImpl(authApi), database, client, profiles, preferences,
            SessionManagerImpl(preferences, authApi, gson), ChannelRefreshTrigger(),
            FcmInteractorImpl(retrofit.create(DeviceApi::class.java), preferences, myProfile))
        val trial = TrialSignUpDataSourceImpl(retrofit.create(TrialSignupApi::class.java), preferences, gson)
        return SignUpFlowViewModel(auth, ContextResourceProvider(context), SignUpFlowStartInteractorImpl(profiles, trial))
    }

    private fun SignUpFlowViewModel.next(email: String): Any? {
        // signUp is given a bare View built on the application context.
        launchJob { signUp(email, View(context)) }
        awaitMain { navigationEventsLiveData.value != null || emailLive.value != null }
        // A refusal posts no navigation and puts the error text in emailLive, so that text is
        // returned in place of a direction.
        return (navigationEventsLiveData.value as? NavigationCommand.ToDirectionCommand)?.direction ?: emailLive.value
    }

    @Test
    fun aNewWorkAddressGoesOnToTheFullNameAndAKnownOneToTheMagicLink() {
        // The expected action carries the address without its surrounding spaces.
        assertEquals(ActionSignUpToFullName("nina@northwind.example"), viewModel().next(" nina@northwind.example "))
        assertEquals(SignUpToMagicLinkAction("ben@northwind.example"), viewModel().next("ben@northwind.example"))
    }

    @Test
    fun aPersonalOrMalformedAddressIsRefused() {
        // A gmail.com address gets the black-list message; "nina@" gets the not-valid message.
        assertEquals(context.getString(R.string.lite_sign_up_error_email_black_list), viewModel().next("nina@gmail.com"))
        assertEquals(context.getString(R.string.lite_sign_up_error_email_not_valid), viewModel().next("nina@"))
    }
}
