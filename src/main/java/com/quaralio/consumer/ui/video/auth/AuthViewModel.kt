/*
 * Runs the sign-in and sign-up flows for a screen and reports their outcome through LiveData.
 * login, auth and both sign-up calls go through handleAuthEvent. It runs the data-source call in
 * viewModelScope, toggles loading around it, and then posts either a navigation to EmptyState or
 * an error message. authWithProvider fetches a provider URL to navigate to, and it sets authMethod
 * first, so that later login and auth calls carry the chosen method.
 */
package com.quaralio.consumer.ui.video.auth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.SignUpClosedData
import app.feature.common.ErrorSource
import app.feature.common.Result2
import app.common.adapter.ItemLiveData
import app.provider.ValueProvider
import app.common.postNavigation
import d.a.b.a.a.state.EmptyState
import d.a.b.a.a.state.UrlState
import d.a.b.a.a.state.ViewState
import com.quaralio.R
import com.quaralio.consumer.analytics.AuthMethod
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthViewModel(
    private val context: Context,
    private val dataSource: AuthDataSource
) : ViewModel(), ErrorSource, ValueProvider<ViewState> {

    /**
     * Holds only the latest handleAuthEvent request. The coroutine started by authWithProvider is
     * not stored, so it is never cancelled here.
     */
    var job: Job? = null

    override val errors = MutableLiveData<Exception>()

    override val source = ItemLiveData<ViewState>()

    val authData = MutableLiveData<AuthData>()

    val loading = MutableLiveData<Boolean>(false)

    val signUpClosed = MutableLiveData<SignUpClosedData>()

    val authToken = MutableLiveData<String>()

    /**
     * Starts as EMAIL and changes only in authWithProvider, so once set to GOOGLE or FACEBOOK it
     * stays so for every later call on this instance.
     */
    var authMethod = AuthMethod.EMAIL

    fun login(email: String, password: String) {
        // authToken.value is read when the coroutine runs, and it is null if nothing has been
        // posted yet.
        handleAuthEvent { dataSource.login(email, password, authToken.value, authMethod) }
    }

    fun auth(credentials: Pair<String, String>) {
        handleAuthEvent {
            val (provider, providerId) = credentials
            dataSource.getSocialProfile(provider, providerId, authToken.value, authMethod)
        }
    }

    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        referralCode: String?
    ) {
        handleAuthEvent {
            dataSource.signUp(firstName, lastName, email, password, referralCode, authMethod)
        }
    }

    fun signUpViaInvitation(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        code: String
    ) {
        handleAuthEvent {
            // Unlike signUp, this call passes no authMethod.
            dataSource.signUpViaInvitation(firstName, lastName, email, password, code)
        }
    }

    // Cancels a still running auth request before starting the new one
    fun handleAuthEvent(block: suspend () -> Result2<User>) {
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        // A cancelled job stops at its next suspension and skips its own loading reset, so the new
        // job sets loading to true and back to false itself.
        job = viewModelScope.launch {
            loading.value = true
            val result = block()
            handleAuthResult(result)
            loading.value = false
        }
    }

    fun authWithProvider(provider: String) {
        // Every provider string other than "google_oauth2" counts as Facebook, so "facebook" or
        // any other name gives FACEBOOK.
        authMethod = if (provider == "google_oauth2") {
            AuthMethod.GOOGLE
        } else {
            AuthMethod.FACEBOOK
        }

        viewModelScope.launch {
            loading.value = true
            try {
                val response = dataSource.getAuthProviderUrl(provider)
                // A null response still navigates, with a UrlState holding a null URL.
                postNavigation(UrlState(response?.providerUrl))
            } catch (error: Throwable) {
                // The exception's own text is dropped, and the user always sees the generic
                // message.
                val message = context.getString(R.string.unexpected_error)
                postError(this@AuthViewModel, message)
            }
            loading.value = false
        }
    }

    private suspend fun handleAuthResult(result: Result2<User>) {
        // The returned User is not used here. A failure shows the server's message, or the generic
        // one when it has none.
        if (result is Result2.Success) {
            postNavigation(EmptyState.instance)
        } else if (result is Result2.Failure) {
            val message = result.message.ifBlank { context.getString(R.string.unexpected_error) }
            postError(this@AuthViewModel, message)
        }
    }
}
