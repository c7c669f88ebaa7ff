/*
 * Collects a full name during sign-up, registers the profile for the email taken from the fragment
 * arguments, and then opens the add-phone step. The arguments bundle becomes Koin parameters for
 * the view model. Text edits feed the view model's field text and loading flag. The Next button
 * starts at most one registration job at a time and turns server field errors into a message
 * dialog through the error event observer. The enter transition is postponed in onCreateView and
 * resumed just before the toolbar title first draws, and the app bar elevation listener exists
 * only between onResume and onPause.
 */
package com.quaralio.lite_android.ui.signup.fullname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.appbar.AppBarLayout
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneFragment
import com.quaralio.lite_android.ui.view.ProgressButton
import app.core.common.observeLiveData
import app.common.hideKeyboard as hideSoftKeyboard
import app.createHoverElevationListener
import app.lite.common.dialog.MessageDialog
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.transition.ChangeBounds
import kotlinx.coroutines.withContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import app.signup.actions.addphone.SignUpAddPhoneAction
import app.signup.actions.addphone.SignUpAddPhoneViewModel2
import app.signup.actions.addphone.SignUpFullNameFragmentArgs

class SignUpFullNameFragment :
    BaseBindingFragment<SignUpAddPhoneViewModel2>(R.layout.lite_fragment_sign_up_full_name) {

  /**
   * This is evaluated on every call, not once. It sets the bundle's class loader before reading
   * from it. It throws IllegalArgumentException if the email key is absent or holds null, so the
   * fragment must be created with a non-null email argument.
   */
  override val parameters: () -> DefinitionParameters get() = {
    val bundle = requireArguments()
    bundle.classLoader = SignUpFullNameFragmentArgs::class.java.classLoader
    if (!bundle.containsKey("email")) {
      throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
    }
    val email = bundle.getString("email")
      ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
    parametersOf(SignUpFullNameFragmentArgs(email))
  }

  /**
   * This is set in onResume and cleared in onPause, so it is non-null only while the fragment is
   * resumed.
   */
  private var appBarOffsetListener: app.animation.HoverElevationScrollListener2? = null

  override fun observeViewModel() {
    super.observeViewModel()

    // The keyboard is hidden before the dialog appears. Messages come from two places: the field
    // errors built in the Next handler and any others posted to this event.
    observeLiveData(viewModel.flowAction.errorEvent) { error: String ->
      activity?.hideSoftKeyboard()

      MessageDialog.show(
        childFragmentManager,
        message = error,
        positiveButtonText = getString(R.string.lite_ok)
      )
    }

    // The title is also set once in onViewCreated from the current value, so it shows the email
    // even before this observer fires.
    observeLiveData(viewModel.emailLive) {
      requireView().findViewById<TextView>(R.id.toolbarTitle).text = it
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<EditText>(R.id.edFullName).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(editable: Editable?) {
        // The view model stores the trimmed text, but the loading flag checks the untrimmed text.
        // For example, " Ann " gives fieldText "Ann" and true, while "   " gives an empty
        // fieldText and false.
        editable?.toString()?.let { stringText ->
          viewModel.fieldText = stringText.trim()
          viewModel.loadingData.value = stringText.isNotBlank()
          requireView().findViewById<EditText>(R.id.edFullName).transitionName = editable.toString()
        }
      }
    })

    requireView().findViewById<EditText>(R.id.edFullName).onFocusChangeListener = View.OnFocusChangeListener { view, focus ->
      if (focus) {
        // The field's x and y are offsets inside its parent, and they are used here as the scroll
        // target.
        requireView().findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(
          requireView().findViewById<EditText>(R.id.edFullName).x.toInt(),
          requireView().findViewById<EditText>(R.id.edFullName).y.toInt()
        )
      }
    }
    val emailToolbarView =
      requireView().findViewById<TextView>(R.id.toolbarTitle)

    emailToolbarView.apply {
      // When no email has been set yet, both the title and the transition name fall back to
      // orEmpty.
      text = viewModel.emailLive.value.orEmpty()
      transitionName = viewModel.emailLive.value.orEmpty()

      // This resumes the transition postponed in onCreateView, after layout has placed the title.
      OneShotPreDrawListener.add(this) {
        startPostponedEnterTransition()
      }
    }

    requireView().findViewById<ImageView>(R.id.toolbarNavigationIcon).setOnClickListener {
      viewModel.hideKeyboard()
    }

    requireView().findViewById<ProgressButton>(R.id.btnNext).setOnClickListener {
      val emailToolbarView =
        requireView().findViewById<TextView>(R.id.toolbarTitle)
      val fullNameView =
        requireView().findViewById<EditText>(R.id.edFullName)
      val nextJob = viewModel.nextJob
      // a new request starts only when no earlier one is still running
      if (nextJob == null || !nextJob.isActive) {
        // The job is stored so that taps made while it runs are ignored. The launch is tied to
        // loadingLiveData, and the registration itself runs on defaultContext.
        viewModel.nextJob = viewModel.launch(viewModel.loadingLiveData) {
          val result = withContext(viewModel.defaultContext) {
            viewModel.authInteractor.registerProfile(email = viewModel.userEmail, fullName = viewModel.fieldText)
          }
          when (result) {
            is app.animation.Result2.Success<*> -> {
              // The toolbar title and the name field are passed as shared elements, named by the
              // email and the trimmed name.
              viewModel.navigate(
                SignUpAddPhoneAction(
                  SignUpAddPhoneFragment.createParams(
                    name = viewModel.fieldText,
                    email = viewModel.userEmail
                  )
                ),
                FragmentNavigatorExtras(
                  emailToolbarView to viewModel.userEmail,
                  fullNameView to viewModel.fieldText
                )
              )
            }
            is app.animation.Result2.Error -> {
              val error = result.exception
              // This stays true unless a field-specific message is posted; if that happens, the
              // generic showError is skipped.
              var defaultErrorHandler = true
              if (error is FromServerError) {
                // An error for full_name takes priority over one for email, and only the first
                // message in each list is used. For example, {"full_name": ["is too short"]}
                // produces the lite_full_name string followed by " is too short".
                error.errors?.takeIf { it.isNotEmpty() }?.let { errorsMap ->
                  (errorsMap["full_name"] as? List<String>)
                    ?.firstOrNull()?.let { errorMessage ->
                    viewModel.flowAction.errorEvent.value = "${viewModel.resourceProvider.getString(R.string.lite_full_name)} $errorMessage"
                    defaultErrorHandler = false
                  } ?: run {
                    (errorsMap["email"] as? List<String>)
                      ?.firstOrNull()?.let { errorMessage ->
                      viewModel.flowAction.errorEvent.value = "${viewModel.resourceProvider.getString(R.string.lite_email)} $errorMessage"
                      defaultErrorHandler = false
                    } ?: Unit
                  }
                } ?: Unit
              }
              if (defaultErrorHandler) {
                viewModel.showError(result.exception)
              }
            }
          }
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = super.onCreateView(inflater, container, savedInstanceState)

    // ChangeBounds animates the size and position of shared elements, both on entering this screen
    // and on returning to it.
    sharedElementEnterTransition = ChangeBounds()
    sharedElementReturnTransition = ChangeBounds()

    // The transition is held until the pre-draw listener in onViewCreated starts it.
    postponeEnterTransition()

    return view
  }

  override fun onPause() {
    super.onPause()
    appBarOffsetListener?.detach()
    appBarOffsetListener = null
  }

  override fun onResume() {
    super.onResume()

    // Any leftover listener is detached first, so repeated resumes never leave two attached to the
    // scroll view.
    appBarOffsetListener?.detach()
    appBarOffsetListener = requireView().findViewById<ScrollView>(R.id.scrollView).createHoverElevationListener(
      requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
    )
    appBarOffsetListener!!.attach()
  }
}
