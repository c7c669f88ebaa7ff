/*
 * Drives the workspace-naming step of sign-up: it renders the view model's suggested name, screen
 * mode and validation state into the title, note, input and example line, and reports back presses
 * to the view model. The companion's createParams turns a trial sign-up flow into the parcelable
 * SignUpWorkspaceParams, while the fragment hands its navigation arguments to the view model
 * through parameters. The shared-element enter transition is postponed when the view is created
 * and resumed once the toolbar is about to draw. A hover-elevation scroll listener links the
 * scroll view to the app bar only between onResume and onPause.
 */
package com.quaralio.lite_android.ui.signup.workspace

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import androidx.activity.OnBackPressedCallback
import androidx.transition.ChangeBounds
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.createHoverElevationListener as attachHoverElevation
import com.quaralio.lite_android.io.enums.TrialFlow as Flow
import app.trial.signup.TrialSignUpFlow
import com.quaralio.lite_android.observeNonNull
import app.signup.workspace.SignUpWorkspaceFragmentArgs
import app.signup.workspace.SignUpWorkspaceNameWatcher
import app.signup.state.WorkspaceState
import app.animation.HoverElevationScrollListener2
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.lite_fragment_sign_up_workspace.*
import kotlinx.android.synthetic.main.lite_layout_toolbar_sign_up_two_lines.*
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.DefinitionParameters as a_2

class SignUpWorkspaceFragment :
    BaseBindingFragment<SignUpWorkspaceViewModel>(R.layout.lite_fragment_sign_up_workspace) {

    private val navArgs by navArgs<SignUpWorkspaceFragmentArgs>()

    /**
     * Chooses between creating a new workspace and joining an existing one; the team variant
     * carries the workspace name shown in the title.
     */
    sealed class ScreenMode : Parcelable {
        @Parcelize
        object CreateWorkspaceMode : ScreenMode(), Parcelable

        @Parcelize
        class CreateTeamMode(val workspace: String) : ScreenMode(), Parcelable
    }

    /**
     * Held so the listener can be detached on pause; null while the fragment is not resumed.
     */
    private var scrollBinding: HoverElevationScrollListener2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()
        // Holds the enter transition until the toolbar's pre-draw callback in onViewCreated starts
        // it, so the ChangeBounds transitions run on laid-out views.
        postponeEnterTransition()
        return view
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeNonNull(viewModel.stateHolder.suggestedName) {
            etWorkspace.setText(it)
            etWorkspace.addTextChangedListener(SignUpWorkspaceNameWatcher(this))
        }
        observeNonNull(viewModel.stateHolder.screenMode) {
            when (it) {
                ScreenMode.CreateWorkspaceMode -> {
                    tvTitle.text = getString(R.string.lite_create_workspace_title)
                    tvNote.text = getString(R.string.lite_create_workspace_note)
                    // The surprise label appears only in create-workspace mode and is hidden in
                    // team mode below.
                    tvLabelSurprise.isVisible = true
                }
                is ScreenMode.CreateTeamMode -> {
                    tvTitle.text =
                        getString(R.string.lite_join_workspace_title).format(it.workspace)
                    tvNote.text = getString(R.string.lite_join_workspace_note)
                    tvLabelSurprise.isGone = true
                }
            }
        }
        observeNonNull(viewModel.stateHolder.workspaceState) {
            // States other than these two leave the input, button and example line untouched.
            if (it is WorkspaceState.ScreenModeState) {
                etWorkspace.setBackgroundResource(R.drawable.lite_bg_sign_up_edit_text)
                btnDone.isEnabled = true
                tvExample.text = when (it.screenMode) {
                    ScreenMode.CreateWorkspaceMode -> getString(R.string.lite_we_have_suggested_workspace)
                    is ScreenMode.CreateTeamMode -> getString(
                        R.string.lite_team_example,
                        viewModel.fullName.replace("\\s+".toRegex(), "").lowercase()
                            .trimIndent()
                    )
                }
                tvExample.setTextColor(requireContext().getColor(R.color.boulder))
            } else if (it is WorkspaceState.ErrorState) {
                etWorkspace.setBackgroundResource(R.drawable.lite_bg_sign_up_edit_text_error)
                // An error disables Done and replaces the example with the error message in red.
                btnDone.isEnabled = false
                tvExample.text = it.errorMessage
                tvExample.setTextColor(requireContext().getColor(R.color.brand_red))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().startPostponedEnterTransition()
        // The callback is tied to the view lifecycle, so it is removed with the view; while
        // enabled, every back press ends the session instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.endSession()
                }
            })
        val toolbar: Toolbar = this.toolbar
        toolbarTitle.text = viewModel.email
        toolbarSubtitle.text = viewModel.fullName

        OneShotPreDrawListener.add(toolbar) {
            startPostponedEnterTransition()
        }
    }

    override fun onPause() {
        super.onPause()
        scrollBinding?.detach()
        scrollBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Detaching any previous listener first keeps a single listener attached even if onResume
        // runs without a matching onPause.
        scrollBinding?.detach()
        scrollBinding = scrollView.attachHoverElevation(appBarLayout).also { it.attach() }
    }

    companion object {
        fun createParams(
            trialSignUpFlow: TrialSignUpFlow,
            name: String,
            email: String,
        ): SignUpWorkspaceParams {
            // Only TEAM and COMPANY flows are supported; any other value throws
            // IllegalArgumentException.
            val screenMode = when (trialSignUpFlow.flow) {
                Flow.TEAM -> ScreenMode.CreateTeamMode(
                    workspace = trialSignUpFlow.workspace
                )
                Flow.COMPANY -> ScreenMode.CreateWorkspaceMode
                else -> throw IllegalArgumentException("Unknown flow type")
            }
            return SignUpWorkspaceParams(
                screenMode = screenMode,
                suggestedName = trialSignUpFlow.initialName,
                fullName = name,
                email = email
            )
        }
    }

    // View model parameters, built from the navigation arguments on each request
    override val parameters: () -> a_2
        get() = {
            parametersOf(navArgs)
        }
}
