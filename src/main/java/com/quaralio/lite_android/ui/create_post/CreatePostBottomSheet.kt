/*
 * Hosts the create-post flow in a full-height, non-draggable bottom sheet dialog whose nested
 * NavHostFragment supplies the current child screen. Navigation arguments are unpacked into
 * CreatePostBottomSheetArgs as Koin parameters for the PostComposeViewModel. The positive button
 * either clears the draft or submits, the mention helper's events forward created posts to the
 * activity-shared PostViewModel, and its messages re-expand the sheet. The sheet behavior is
 * captured once the dialog is shown, and collapsing it opens the habit picker.
 */
package com.quaralio.lite_android.ui.create_post

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.lite.core.getPrimaryNavigationFragment
import app.BindingAdapters.hideKeyboard
import app.BindingAdapters.observe
import app.core.common.observeEvent as observeUnit
import app.common.showToast
import app.createpost.CreatePostBottomSheetArgs
import app.createpost.PostComposeViewModel
import app.createpost.PostViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quaralio.R
import com.quaralio.lite_android.base.BaseHostBottomSheet
import com.quaralio.lite_android.io.model.feed.FeedEvent
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class CreatePostBottomSheet : BaseHostBottomSheet<PostComposeViewModel>() {

    /**
     * Resolved on first use from the activity's shared view-model store, without locking, so it
     * must only be touched from the main thread.
     */
    private val postViewModel: PostViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(PostViewModel::class)
    }
    /**
     * Set in the dialog's show listener; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.lite_bottomsheet_create_post

    // Reads the navigation arguments and passes them on as view model parameters
    override val parameters: ParametersDefinition get() = {
        val bundle = requireArguments()
        bundle.classLoader = CreatePostBottomSheetArgs::class.java.classLoader
        if (!bundle.containsKey("params")) {
            // The class loader is set first so the Parcelable can be unmarshalled; a missing key
            // fails here, while a key present with a null value fails below.
            throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(CreatePostParams::class.java) &&
            !Serializable::class.java.isAssignableFrom(CreatePostParams::class.java)
        ) {
            throw UnsupportedOperationException(
                CreatePostParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val params = bundle.get("params") as CreatePostParams?
            ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        parametersOf(CreatePostBottomSheetArgs(params))
    }

    /**
     * Returns the primary navigation child of the nested host, or null if the host is absent or
     * not a NavHostFragment.
     */
    override val navHostFragment: Fragment? get() {
        val fragment = childFragmentManager.findFragmentById(R.id.create_post_nav_host) as? NavHostFragment
        return fragment?.getPrimaryNavigationFragment()
    }

    /**
     * Drops the location and returns true on every call, so each back press goes through this
     * path.
     */
    override fun isBackDismissBlocked(): Boolean {
        // Back press is consumed here after dropping the location
        viewModel.removeLocation()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off swipe dragging, so sheet state changes come from code rather than user drags.
        setDraggable(false)

        view.findViewById<TextView>(R.id.tvPositive).setOnClickListener {
            val positive: TextView = view.findViewById(R.id.tvPositive)
            // The button's current label picks the action: the lite_post text clears the draft,
            // and any other text submits.
            if (positive.text == getString(R.string.lite_post)) {
                viewModel.clearDraft()
            } else {
                viewModel.submitPost()
            }
            hideKeyboard()
        }

        observe(viewModel.isSubmitEnabled) {
            showToast(getString(R.string.lite_text_is_empty))
        }

        // Send request to submit the post
        observe(viewModel.mentionHelper.events) { createdPost -> postViewModel.publishPost(createdPost) }
        // Any message re-expands the sheet; this needs the dialog already shown, since
        // bottomSheetBehavior is assigned in its show listener.
        observeUnit(viewModel.mentionHelper.messages) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setDraggable(draggable: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
    }

    override fun onStart() {
        super.onStart()
        // Stretching the sheet container to MATCH_PARENT lets the sheet fill the screen height; a
        // parent that is not a ViewGroup is left unchanged.
        val parent = requireView().parent as? ViewGroup
        if (parent != null) {
            parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            // Bring panel as expanded
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Track state changes to navigate to the habit picker
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                // Only the collapsed state opens the picker; every other state is ignored.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) viewModel.openHabitPicker()
                }
            })
        }
        return dialog
    }

    companion object {
        /**
         * Builds the value expected under the params argument that parameters reads back.
         */
        fun createParams(startDestination: String, eventData: FeedEvent?) =
            CreatePostParams(startDestination, eventData)
    }
}
