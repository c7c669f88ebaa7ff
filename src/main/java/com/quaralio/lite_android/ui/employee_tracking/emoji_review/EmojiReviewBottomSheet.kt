/*
 * Shows a bottom sheet where the user rates by picking an emoji, then passes the chosen value to
 * the review view model. Bundle arguments become Koin parameters. Each ImageTrackingQuestion state
 * fills the picker with its values and matching icons. A selection styles and enables Next, and
 * Next sends the value with the action to optional comments. Closing the sheet triggers a refresh.
 */
package com.quaralio.lite_android.ui.employee_tracking.emoji_review

import android.content.DialogInterface
import android.view.View
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import app.model.review.FeedViewModelBase
import com.quaralio.lite_android.observe
import app.ui.bindings.setTextColorRes
import app.measure.ImageTrackingQuestion
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.android.synthetic.main.lite_bottomsheet_emoji_review.*
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import android.os.Bundle
import review.args.emoji.EmojiReviewBottomSheetArgs

class EmojiReviewBottomSheet : BaseBottomSheet<FeedViewModelBase>(){
    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)
    override fun getLayoutId(): Int = R.layout.lite_bottomsheet_emoji_review
    override val parameters: () -> DefinitionParameters
        get() = { parametersOf(EmojiReviewBottomSheetArgs.fromBundle(requireArguments()))}
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on any dismissal, so the view model refreshes even when no rating was sent.
        viewModel.refresh()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other state type is ignored, and the picker keeps its previous emojis.
        observe(viewModel.observeState()){
            (it as? ImageTrackingQuestion)?.let{  question ->
                emojisView.setEmojis(question.values, question.icons)
            }
        }
        // Only a selection sets Next's white text, cyan background and enabled state. Nothing here
        // turns them back off, so they stay until the view is rebuilt.
        emojisView.onItemSelected = {
            btnNext.setTextColorRes(R.color.white)
            btnNext.setBackgroundResource(R.drawable.lite_bg_btn_rounded_cyan)
            btnNext.isEnabled = true
        }
        // Sends whatever emojisView currently reports as its value, together with the action that
        // leads to optional comments.
        btnNext.setOnClickListener { viewModel.rate(ActionOnlyNavDirections(R.id.action_emojiRating_to_optionalComments), emojisView.value) }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
