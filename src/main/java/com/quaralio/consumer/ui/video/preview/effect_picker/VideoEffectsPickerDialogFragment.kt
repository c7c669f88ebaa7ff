/*
 * Shows a full-height bottom sheet with a transparent, undimmed background, in which a ViewPager2
 * pages the effect tabs and TabLayoutMediator keeps the tab strip in step with the pager. The
 * pager's page count comes from tabTitles, so each added title adds a page. Tapping the root
 * layout or the cancel button dismisses the sheet, and the flip button forwards to
 * cameraFlipListener. When the view is destroyed, a BaseRecordVideoFragment parent is told to show
 * its controls again.
 */
package com.quaralio.consumer.ui.video.preview.effect_picker

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import app.common.adapter.BaseBottomSheetFragment
import app.effect.picker.EffectsPagerAdapter
import app.effect.picker.EffectsPickerViewModel
import app.effect.picker.EffectsTabConfigurator
import com.quaralio.consumer.ui.reactions.record.BaseRecordVideoFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VideoEffectsPickerDialogFragment : BaseBottomSheetFragment() {
    companion object {
        val tabTitles = listOf(
            R.string.trending,
        )
    }

    var onDismissCallback: (() -> Unit) ?= null
    /**
     * Set by the host, and run on each flip-button tap; while it is null, the tap does nothing.
     */
    var cameraFlipListener: (() -> Unit)? = null
    override fun getLayoutResId(): Int = R.layout.video_effects_picker_dialog_fragment

    override fun isMatchParentHeight(): Boolean = true

    override fun getBackgroundColor(): Int = R.color.transparent

    override fun isDimBackground(): Boolean = false

    /**
     * Looked up in the parent fragment's scope, so it lives as long as the host rather than this
     * sheet.
     */
    private val viewModel: EffectsPickerViewModel by lazy {
        requireParentFragment().getViewModel<EffectsPickerViewModel>()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ViewPager2>(R.id.viewPager2).apply {
            adapter = EffectsPagerAdapter(this@VideoEffectsPickerDialogFragment, tabTitles.count())
        }

        // Tab labels come from EffectsTabConfigurator; attach has to run after the pager's adapter
        // is set, or the mediator throws.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById(R.id.viewPager2),
            EffectsTabConfigurator(this)
        ).attach()
        requireView().findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<View>(R.id.flipButton).setOnClickListener {
            cameraFlipListener?.invoke()
        }
        requireView().findViewById<AppCompatImageView>(R.id.cancelButton).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The as? cast skips the update when the parent is some other fragment type; the update runs
     * before super tears the view down.
     */
    override fun onDestroyView() {
        (parentFragment as? BaseRecordVideoFragment)?.updateControlsVisibility(true)
        super.onDestroyView()
    }
}
