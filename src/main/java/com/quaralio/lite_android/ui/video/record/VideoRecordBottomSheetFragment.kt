/*
 * A full-height bottom sheet that hosts the recording navigation graph and is typed on
 * VideoRecordViewModel. When its view is created, it loads reaction hints for the screen it was
 * opened from and dismisses itself on the view model's dismiss event. Every time the dialog is
 * shown, the sheet is set to expanded. After that, any drag start puts it back to expanded.
 */
package com.quaralio.lite_android.ui.video.record

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.navigationFragment as currentFragment
import app.BindingAdapters.observe
import app.base.sheet.BaseViewModelBottomSheet
import video.clip.VideoRecordBottomSheetFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaralio.R

class VideoRecordBottomSheetFragment : BaseViewModelBottomSheet<VideoRecordViewModel>() {
    /**
     * Arguments from the navigation graph. openedFromArg picks which reaction hints are loaded.
     */
    private val navArgs: VideoRecordBottomSheetFragmentArgs by navArgs()


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.loadReactionHints(navArgs.openedFromArg)
        observe(viewModel.liveDataHolder.dismissEvent) {
            dismiss()
        }
    }

    override fun onViewUnbound() {
    }

    override fun getLayoutId(): Int = R.layout.lite_fragment_record_video

    /**
     * The page currently shown in the child nav host, or null if that child is not a
     * NavHostFragment.
     */
    override val navHostFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.record_video_nav_host).let {
            (it as? NavHostFragment)?.currentFragment
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {

        super.onStart()
        // Stretches the sheet's parent container to match its parent's height on each start. A
        // parent that is not a ViewGroup is left alone.
        val frameLayout = requireView().parent as? ViewGroup
        if (frameLayout != null) {
            frameLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    class ExpandOnShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            behavior.addBottomSheetCallback(ExpandOnSlideCallback(behavior))

        }

        // keeps the sheet expanded as soon as the user starts dragging it
        class ExpandOnSlideCallback(private val behavior: BottomSheetBehavior<*>) :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener fires on every show, so each showing expands the sheet and adds another
        // drag callback.
        dialog.setOnShowListener(ExpandOnShowListener(dialog = dialog))
        return dialog
    }

}
