/*
 * Shows a non-cancelable bottom sheet where the reviewer picks optional tags as chips and sees a
 * comment message before submitting. Tags from the view model become styled filter chips in the
 * ccComments flexbox, and each chip is wired to a ChipSelectionListener. The message stream fills
 * edMessage. Submitting passes the field's text to showMessage and closes the sheet. Focusing the
 * field calls the view model's dismiss instead of letting the reviewer edit it in place.
 */
package com.quaralio.lite_android.ui.employee_tracking.optional_comments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.common.dpToPx
import app.core.common.toPx
import app.data.response.ReviewTag
import app.BindingAdapters.observe
import app.model.review.FeedViewModelBase
import review.comments.chip.ChipSelectionListener
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import kotlinx.android.synthetic.main.lite_bottomsheet_optional_comments.*

class OptionalCommentsBottomSheet : BaseBottomSheet<FeedViewModelBase>() {
	
	override fun getLayoutId(): Int = R.layout.lite_bottomsheet_optional_comments
	override val parentScope: BaseBindingFragment.ParentScope get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Back press and outside taps no longer close the sheet, so btnSubmit is the only close
		// path in this code.
		isCancelable = false
		// Every emitted list appends one chip per tag in list order; chips already in ccComments
		// stay.
		observe(viewModel.observeTags()) { tags: List<ReviewTag> ->
			for (tag: ReviewTag in tags) {
				ccComments.addView(Chip(requireContext(), null, R.style.Widget_MaterialComponents_Chip_Filter).apply {
					layoutParams =
						FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
							.apply {
								// Only horizontal gaps between chips; vertical margin is zero so
								// wrapped rows sit flush.
								setMargins(toPx(2f), 0, toPx(2f), 0)
							}
					text = tag.name
					isChipIconVisible = false
					setTextColor(requireContext().getColor(R.color.gray))
					typeface = ResourcesCompat.getFont(context, R.font.avenir_medium)
					textSize = 14f
					chipBackgroundColor = ColorStateList.valueOf(requireContext().getColor(R.color.white))
					chipStrokeColor = ColorStateList.valueOf(requireContext().getColor(R.color.chip_stroke))
					chipStrokeWidth = context.dpToPx(1f).toFloat()
					chipIconSize = context.dpToPx(10f).toFloat()
					chipIcon = requireContext().getDrawable(R.drawable.lite_ic_chip_check)
					iconStartPadding = context.dpToPx(4f).toFloat()
					iconEndPadding = context.dpToPx(4f).toFloat()
					// Replaces just the horizontal padding, keeping the style's top and bottom
					// values.
					setPadding(toPx(21f), paddingTop, toPx(21f), paddingBottom)
					setOnClickListener(ChipSelectionListener(tag, this, this@OptionalCommentsBottomSheet))
				})
			}
		}
		observe(viewModel.observeMessage()) { message ->
			edMessage.text = SpannableStringBuilder(message)
		}
		btnSubmit.setOnClickListener {
			viewModel.showMessage(edMessage.text.toString())
			dismiss()
		}
		// Focus is dropped at once and handed to the view model, so the field is never typed into
		// here.
		edMessage.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				edMessage.clearFocus()
				viewModel.dismiss()
			}
		}
	}
}
