/*
 * Runs the phone step of sign-up. next() works in two phases, chosen by codeSent: first it checks
 * the number and asks the interactor to send an SMS, then it checks the code and verifies it.
 * Shared LiveData carries the state: resendCountdown holds the server's next-request value in
 * milliseconds, and codeVerified lets a repeat tap skip a second verification. On creation the SMS
 * Retriever starts and a receiver is registered that fills in the code and calls next(); onCleared
 * unregisters it. editPhoneNumber stores the current number, code and countdown in pendingSignUp
 * so that entering the same number again restores them without a new request.
 */
package com.quaralio.lite_android.ui.signup.addphone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.quaralio.R
import com.quaralio.lite_android.interactors.signup.SignUpAddPhoneInteractor
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.ui.signin.BaseSignInViewModel
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment
import app.animation.Result2 as BaseResult
import app.animation.PhoneNumberParser
import app.trial.signup.TrialSignUpFlow
import app.dialog.confirm.BaseScreen
import app.prefs.ResourceProvider
import app.signin.AuthRepository
import app.signup.actions.workspace.PreviousSignUpFields
import app.signup.actions.workspace.SignUpWorkspaceAction
import app.ui.livedata.SingleLiveEvent
import io.michaelrocks.libphonenumber.android.NumberParseException
import kotlinx.coroutines.Job
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * fullName and email come in through the constructor and are exposed as they are; the name and
 * email used on the workspace step come from the user that getTrialFlow returns instead.
 */
class SignUpAddPhoneViewModel(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val signUpAddPhoneInteractor: SignUpAddPhoneInteractor,
    signUpFlowStartInteractor: SignUpFlowStartInteractor,
    authInteractor: AuthRepository,
    val fullName: String,
    val email: String
) : BaseSignInViewModel(signUpFlowStartInteractor, authInteractor) {

    /**
     * phoneError is set only by the local validity check in next(). codeError gets the code-length
     * message, server field errors and the refusal from CannotGenerateException.
     */
    class ScreenMessages : BaseScreen() {
        val phoneError = SingleLiveEvent<String>()
        val codeError = SingleLiveEvent<String>()
    }

    private val lite_signUpAction = ActionOnlyNavDirections(R.id.lite_action_global_lite_sign_up_fragment)
    private val onboardingAction =
        ActionOnlyNavDirections(R.id.lite_action_global_lite_signupsuccesscompleteonboardingfragment)

    /**
     * Of the navigation hooks, only endSessionNavigation and loginNavigation return a direction;
     * the other three return null.
     */
    override fun trialSignUpNavigation(email: String, fullName: String, trialSignUpFlow: TrialSignUpFlow): NavDirections? {
        return null
    }

    override fun signUpNavigation(email: String, fullName: String): NavDirections? {
        return null
    }

    override fun endSessionNavigation(): NavDirections? {
        return lite_signUpAction
    }

    override fun signUpFinishedNavigation(): NavDirections? {
        return null
    }

    override fun loginNavigation(): NavDirections {
        return onboardingAction
    }

    /**
     * The override types navigator as ScreenMessages, so this class can post to phoneError and
     * codeError directly.
     */
    override val navigator = ScreenMessages()

    /**
     * Both inputs start as empty strings, not null, so the !! reads in next(), editPhoneNumber and
     * resendCode hold as long as no null is posted.
     */
    @JvmField val phoneNumber = MutableLiveData<String>("")
    @JvmField val verificationCode = MutableLiveData<String>("")
    private val codeSentMutable = MutableLiveData<Boolean>(false)
    val codeSent: LiveData<Boolean> = codeSentMutable
    val isCodeSent: LiveData<Boolean> = codeSent
    /**
     * Null means there is no countdown. Otherwise it holds the server's nextRequestAt times 1000,
     * so 60 becomes 60000.
     */
    private val resendCountdownMutable = MutableLiveData<Long?>(null)
    val resendCountdown: LiveData<Long?> = resendCountdownMutable
    /**
     * Set to true only after verifyPhoneNumber succeeds, and never set back to false here.
     */
    private val codeVerified = MutableLiveData<Boolean>(false)
    val codeNotVerified = codeVerified.map { !it }

    /**
     * Holds the job of the running next() call, so a second tap, an SMS arriving or
     * editPhoneNumber is ignored while it is active.
     */
    private var nextJob: Job? = null

    var transitionView: View? = null

    /**
     * Empty by default. Only editPhoneNumber fills it, and next() reads it to restore the code
     * phase.
     */
    private var pendingSignUp = PreviousSignUpFields()

    // Returns true when the error was shown to the user through the navigator.
    private fun handleError(throwable: Throwable): Boolean {
        return when {
            // The server would not send a new code, so the screen moves to code entry anyway, with
            // the wait it reported.
            throwable is SignUpAddPhoneInteractor.CannotGenerateException -> {
                codeSentMutable.value = true
                resendCountdownMutable.value = throwable.nextGenerateInMS
                navigator.codeError.value = throwable.message
                true
            }

            // Keys are checked in the order phone_number, code, base, and the first string in the
            // first list found wins. For example, {"code": ["is invalid"]} shows the
            // verification-code label followed by "is invalid". If none of the keys match, the
            // result is false.
            throwable is FromServerError && !throwable.errors.isNullOrEmpty() -> {
                ((throwable.errors["phone_number"] as? List<*>)?.firstOrNull() as String?)?.let {
                    navigator.codeError.value =
                        "${resourceProvider.getString(R.string.lite_phone_number)} $it"
                    true
                } ?: ((throwable.errors["code"] as? List<*>)?.firstOrNull() as String?)?.let {
                    navigator.codeError.value =
                        "${resourceProvider.getString(R.string.lite_verification_code)} $it"
                    true
                } ?: ((throwable.errors["base"] as? List<*>)?.firstOrNull() as String?)?.let {
                    navigator.codeError.value = it
                    true
                } ?: false
            }

            else -> false
        }
    }

    /**
     * getTrialFlow runs on defaultContext, and both an Error result and a thrown exception become
     * BaseResult.Error, which goes to showError. A processed trial flow leads to the auth screen;
     * any other flow leads to the workspace step.
     */
    suspend fun navigateNext(toolbar: View?) {
        val result = withContext(defaultContext) {
            runCatching {
                when (val trialFlowResult = signUpAddPhoneInteractor.getTrialFlow()) {
                    is BaseResult.Success -> trialFlowResult.data
                    is BaseResult.Error -> throw trialFlowResult.exception
                }
            }.fold(
                onSuccess = { BaseResult.Success(it) },
                onFailure = { BaseResult.Error(it) }
            )
        }
        when (result) {
            is BaseResult.Success -> {
                val (trialFlow, user) = result.data

                when {
                    trialFlow.processed -> {
                        // This direction goes to the auth screen and carries no arguments.
                        navigate(ActionOnlyNavDirections(R.id.lite_action_lite_signupaddphonefragment_to_lite_authfragment))
                    }
                    else -> {
                        val action = SignUpWorkspaceAction(
                            SignUpWorkspaceFragment.createParams(
                                trialFlow,
                                user.fullName,
                                user.email
                            )
                        )

                        // The toolbar becomes a shared-element transition under its own
                        // transitionName; with no toolbar, no extras are passed.
                        navigate(
                            action,
                            toolbar?.let { FragmentNavigatorExtras(it to it.transitionName) },
                        )
                    }
                }
            }

            is BaseResult.Error -> Unit.also { showError(result.exception) }
        }
    }

    fun editPhoneNumber() {
        launchThrowable {
            if (nextJob?.isActive == true) return@launchThrowable
            // Digits are stripped here just as in next(), so the later comparison with
            // pendingSignUp.phoneNumber matches formatted input.
            val phoneNumber = PhoneNumberParser.stripNonDigits(phoneNumber.value!!)

            val currentVerificationCode = verificationCode.value!!
            val currentResendCountdown = resendCountdownMutable.value

            // With no countdown the stash is cleared, so entering the same number again sends a
            // new SMS request.
            pendingSignUp = if (currentResendCountdown == null) PreviousSignUpFields() else PreviousSignUpFields(
                phoneNumber,
                currentVerificationCode,
                currentResendCountdown
            )
            // Returns to the phone phase: the next call to next() validates the number again
            // instead of the code.
            codeSentMutable.value = false
            resendCountdownMutable.value = null
            verificationCode.value = ""
        }
    }

    fun next() {
        if (nextJob?.isActive == true) return

        nextJob = launch(loadingLiveData) {
            if (codeSent.value!! == false) {
                val phoneNumber = PhoneNumberParser.stripNonDigits(phoneNumber.value!!)
                // Three digits or fewer, an empty field included, skips SMS verification entirely
                // and continues the flow.
                if (phoneNumber.length <= 3) {
                    navigateNext(transitionView)
                    return@launch
                }

                val isValidPhone = try {
                    // A parse exception counts as an invalid number, just like a failed
                    // isValidNumber check.
                    val metadata = PhoneNumberParser.parseNumber(phoneNumber, null)
                    PhoneNumberParser.isValidNumber(metadata)

                } catch (e: NumberParseException) {
                    false
                }

                if (!isValidPhone) {
                    navigator.phoneError.value =
                        resourceProvider.getString(R.string.lite_sign_up_add_phone_phone_invalid)

                    return@launch
                }

                // Entering the digits that were stored earlier brings back the old code and
                // countdown and sends no new request.
                val isFillingPreviousValues = (pendingSignUp.phoneNumber == phoneNumber)

                if (isFillingPreviousValues) {
                    verificationCode.value = pendingSignUp.verificationCode
                    codeSentMutable.value = true
                    resendCountdownMutable.value = pendingSignUp.resendTimeInMS

                    return@launch
                }

                when (val result = withContext(defaultContext) { signUpAddPhoneInteractor.requestSms(phoneNumber) }) {
                    is BaseResult.Success -> {
                        codeSentMutable.value = true

                        // If nextRequestAt is missing, the countdown stays null even though the
                        // code counts as sent.
                        val nextRequestAt =
                            result.data.nextRequestAt?.toLong()?.let { it * 1000 }
                        resendCountdownMutable.value = nextRequestAt
                    }

                    is BaseResult.Error -> if (!handleError(result.exception)) showError(result.exception)
                }

            } else {
                val verificationCode = verificationCode.value!!

                // Codes shorter than four characters are rejected on the device, before any
                // request is made.
                if (verificationCode.length < 4) {
                    navigator.codeError.value =
                        resourceProvider.getString(R.string.lite_sign_up_add_phone_verification_code_invalid)

                    return@launch
                }

                // Once the code is verified, later taps only retry navigation and do not verify it
                // again.
                if (codeVerified.value!!) {
                    navigateNext(transitionView)
                    return@launch
                }

                when (val result =
                    withContext(defaultContext) { signUpAddPhoneInteractor.verifyPhoneNumber(verificationCode, phoneNumber.value!!) }) {
                    is BaseResult.Success -> {
                        codeVerified.value = true

                        navigateNext(transitionView)
                    }

                    is BaseResult.Error -> if (!handleError(result.exception)) showError(result.exception)
                }
            }
        }
    }

    /**
     * A code from the SMS goes through the same next() path as a typed one, so it is ignored while
     * nextJob is still running.
     */
    private val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                        // The verification code is the first four characters of the SMS
                        val code = message?.takeIf { it.length > 4 }?.substring(0, 4)
                        // A missing message, or one of four characters or fewer, gives a null code
                        // and changes nothing.
                        code?.let {
                            verificationCode.value = code
                            next()
                        }
                    }

                    // On timeout the receiver removes itself; if it is not registered, the
                    // IllegalArgumentException is caught.
                    CommonStatusCodes.TIMEOUT -> {
                        try {
                            this@SignUpAddPhoneViewModel.context.unregisterReceiver(this)
                        } catch (e: IllegalArgumentException) {
                            e.message
                        }
                    }
                }
            }
        }
    }

    init {
        launchThrowable {
            initSmsListening()
        }
    }

    /**
     * The receiver is registered only after the startSmsRetriever task completes. The permission
     * argument limits broadcasts to senders that hold the Play services SEND permission. If any
     * step fails, the receiver is unregistered if it was registered.
     */
    private suspend fun initSmsListening() {
        val client = SmsRetriever.getClient(context)
        try {
            val task = client.startSmsRetriever()
            task.await()

            context.registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )

        } catch (e: Exception) {
            try {
                context.unregisterReceiver(smsReceiver)
            } catch (e: IllegalArgumentException) {
                e.message
            }
        }
    }

    /**
     * The countdown is cleared while the request runs and restored on failure, so an error keeps
     * the previous wait. The current number is used even if it differs from the one that was sent.
     */
    fun resendCode() {
        launch(loadingLiveData) {
            val currentResendCountdownMS = resendCountdown.value

            resendCountdownMutable.value = null

            val phoneNumber = PhoneNumberParser.stripNonDigits(phoneNumber.value!!)

            when (val result = withContext(defaultContext) { signUpAddPhoneInteractor.requestSms(phoneNumber) }) {
                is BaseResult.Success -> {
                    val nextRequestAt =
                        result.data.nextRequestAt?.toLong()?.let { it * 1000 }
                    resendCountdownMutable.value = nextRequestAt
                }

                is BaseResult.Error -> {
                    resendCountdownMutable.value = currentResendCountdownMS
                    if (!handleError(result.exception)) showError(result.exception)
                }
            }
        }
    }

    /**
     * The receiver may never have been registered, for example if the retriever failed or timed
     * out, so the exception from unregistering is caught.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            context.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            e.message
        }
    }

}
