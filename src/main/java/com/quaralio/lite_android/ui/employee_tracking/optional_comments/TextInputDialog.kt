/*
 * Shows a bottom sheet with a single text field that is prefilled from the view model's message,
 * opens the keyboard when created and toggles it on pause. Pressing the keyboard's Done action
 * sends the typed text to reportError and closes the sheet.
 */
package com.quaralio.lite_android.ui.employee_tracking.optional_comments

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.BindingAdapters.observe
import app.model.review.FeedViewModelBase
import app.BindingAdapters.showKeyboard
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import kotlinx.android.synthetic.main.lite_dialog_text_input.*

class TextInputDialog : BaseBottomSheet<FeedViewModelBase>() {
	
	override fun getLayoutId(): Int = R.layout.lite_dialog_text_input
	override val parentScope: BaseBindingFragment.ParentScope get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)
	
	override fun onPause() {
		super.onPause()
		val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		// toggleSoftInput flips the current keyboard state, which pairs with the showKeyboard call
		// made when the view was created.
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observe(viewModel.observeMessage()) { message ->
			edInput.text = SpannableStringBuilder(message)
			// Puts the cursor after the last character, e.g. index 5 for a five-character message.
			edInput.setSelection(message.length)
		}
		edInput.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				viewModel.reportError(edInput.text.toString())
				dismiss()
				// True consumes Done; other actions return false and keep the default handling.
				return@setOnEditorActionListener true
			}
			return@setOnEditorActionListener false
		}
		// Posted so the field is attached and laid out before the keyboard is requested for it.
		edInput.post {
			baseActivity.showKeyboard(edInput)
		}
	}
}
