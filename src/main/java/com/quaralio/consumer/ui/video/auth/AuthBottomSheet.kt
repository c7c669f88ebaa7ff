/*
 * Shows a full-screen bottom sheet whose container holds one auth fragment: it is picked first
 * from the AuthData argument and later swapped by states from the shared AuthViewModel. show()
 * builds the sheet with its arguments and listener. onCreateView copies authData into the view
 * model. onCreateDialog keeps the sheet behavior so the close button and EmptyState can hide the
 * sheet. Players are paused on resume and resumed on dismiss. Dismissing also cancels the view
 * model's active job and logs the signUpClosed value, and an idp-login intent seen on resume is
 * parsed and passed to viewModel.auth.
 */
package com.quaralio.consumer.ui.video.auth

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import d.a.b.a.a.state.ActionCallback
import d.a.b.a.a.state.EmptyState
import d.a.b.a.a.state.ErrorState
import d.a.b.a.a.state.RetryState
import d.a.b.a.a.state.SuccessState
import d.a.b.a.a.state.UrlState
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ScreenNameProvider
import app.analytics.events.SignUpClosedEvent
import app.common.observeLiveData
import app.common.replaceFragment
import app.common.sendAnalyticsEvent
import app.common.showToast
import app.feature.common.PlayerRegistry
import app.feature.common.UrlOpener
import app.media.setupFullScreenBottomSheet
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AuthBottomSheet : BottomSheetDialogFragment(), ScreenNameProvider {

    private val viewModel: AuthViewModel by sharedViewModel()

    /**
     * Filled lazily by findCachedViewById and cleared in onDestroyView, so views from an old view
     * are not reused.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Null until the dialog has been shown, so the ?. calls that hide the sheet do nothing before
     * then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    var authListener: ActionCallback? = null

    private val authData by lazy {
        arguments?.getParcelable<AuthData>(AUTH_DATA_KEY)
    }

    private val fromOpened by lazy {
        arguments?.getString(FROM_OPENED)
    }

    companion object {

        private const val AUTH_DATA_KEY = "AUTH_DATA_KEY"
        private const val FROM_OPENED = "FROM_OPENED"
        private const val TAG = "consumerLoginBottomSheet"

        fun show(
            manager: FragmentManager,
            authData: AuthData?,
            authListener: ActionCallback,
            fromOpened: String?
        ) {
            AuthBottomSheet().apply {
                this.authListener = authListener
                arguments = Bundle().apply {
                    // A null authData falls back to sign-up, so a sheet opened through show always
                    // carries a non-null AuthData argument.
                    putParcelable(AUTH_DATA_KEY, authData ?: AuthData(AuthType.SIGN_UP))
                    putString(FROM_OPENED, fromOpened)
                }

            }.show(
                manager,
                TAG
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(
            R.layout.consumer_login_bottom_sheet,
            container,
            false
        )

        // Runs before the first child fragment is placed, so the view model already holds the data
        // when that fragment starts.
        authData?.let { viewModel.authData.value = it }

        // The else branch covers a null type, which happens when the sheet has no AuthData
        // argument, and then opens sign-up.
        replaceFragment(
            fragment = when (authData?.type) {
                AuthType.LOGIN -> LoginFragment()
                AuthType.SIGN_UP -> SignUpFragment()
                AuthType.INVITE -> InvitationFragment()
                else -> SignUpFragment()
            },
            frameId = R.id.authContainer,
            addToBackStack = false
        )

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The sheet behavior can only be read once the dialog is showing, so it is captured in the
        // show listener rather than here.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            bottomSheetBehavior = setupFullScreenBottomSheet(bottomSheetDialog)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedViewById(R.id.ivClose) as AppCompatImageView)
            .setOnClickListener {
                // Moving to STATE_HIDDEN makes the BottomSheetDialog dismiss, which then runs
                // onDismiss.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

        // Each state swaps the fragment in place without back stack history: success opens
        // sign-up, error opens invitation and retry opens login. Empty notifies authListener and
        // hides the sheet, and a URL state opens the link while the sheet stays up.
        observeLiveData(viewModel.source, this) {
            when (it) {
                is SuccessState -> replaceFragment(SignUpFragment(), R.id.authContainer, addToBackStack = false)
                is ErrorState -> replaceFragment(InvitationFragment(), R.id.authContainer, addToBackStack = false)
                is RetryState -> replaceFragment(LoginFragment(), R.id.authContainer, addToBackStack = false)
                is EmptyState -> {
                    authListener?.onAction()
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
                is UrlState -> {
                    UrlOpener.openUrl(requireContext(), it.url)
                }
            }

        }

        observeLiveData(viewModel.errors, this) { exception ->
            showToast(exception.message)
        }
        // postValue hands the string to the view model asynchronously. Nothing is posted when the
        // FROM_OPENED argument is absent.
        fromOpened?.let { viewModel.authToken.postValue(it) }
        sendAnalyticsEvent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PlayerRegistry.resumeAll()
        // The job is cancelled only while it is still active; a finished or missing job is left
        // alone.
        viewModel.job?.run { if (isActive) cancel() }
        // The close event is tracked only when the view model holds a signUpClosed value.
        val value = viewModel.signUpClosed.value
        value?.let {
            val analyticsEvent = SignUpClosedEvent(it)
            AnalyticsTracker.trackEvent(analyticsEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        PlayerRegistry.pauseAll()

        // With an authority such as a=K&b=C, secretKey becomes K and code becomes C.
        activity?.intent?.let { intent ->
            if (intent.scheme == "idp-login") {
                intent.data?.let {
                    it.authority?.let { authority ->
                        // the authority carries "<name>=<key>&...=<code>"
                        val secretKey = authority.substringAfter("=").substringBefore("&")
                        val code = authority.substringAfterLast("=")
                        viewModel.auth(Pair(secretKey, code))
                        // Clearing the intent stops a later onResume from running auth again with
                        // the same link.
                        activity?.intent = null
                    }

                }
            }

        }
    }

    // Looks a view up in the fragment's root once and keeps it for later calls
    private fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var cached = cache[id]
        // Ids that were not found are stored as null and are looked up again on the next call.
        if (cached == null) {
            // Returns null before the view exists or after it is destroyed, without caching
            // anything.
            val root = view ?: return null
            cached = root.findViewById(id)
            cache[id] = cached
        }
        return cached
    }

    override val screenName: ScreenName
        get() = ScreenName.AUTH

}
