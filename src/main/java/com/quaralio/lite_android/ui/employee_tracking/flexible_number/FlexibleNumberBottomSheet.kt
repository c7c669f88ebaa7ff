/*
 * Shows a bottom sheet for rating on a number range whose bounds come from the question, and
 * passes the chosen value to the review view model. Bundle arguments become Koin parameters. A
 * FlexibleTrackingQuestion state sets the view's minimum and maximum, Next sends the value with
 * the action to optional comments, and dismissing the sheet refreshes the view model.
 */
package com.quaralio.lite_android.ui.employee_tracking.flexible_number

import android.content.DialogInterface
import android.view.View
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import app.model.review.FeedViewModelBase
import com.quaralio.lite_android.observe
import app.measure.FlexibleTrackingQuestion
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.android.synthetic.main.lite_bottomsheet_flexible_number_review.*
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import android.os.Bundle
import review.args.flexible.FlexibleNumberBottomSheetArgs

class FlexibleNumberBottomSheet : BaseBottomSheet<FeedViewModelBase>(){
    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)
    override fun getLayoutId(): Int = R.layout.lite_bottomsheet_flexible_number_review
    override val parameters: () -> DefinitionParameters
        get() = { parametersOf(FlexibleNumberBottomSheetArgs.fromBundle(requireArguments()))}
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including swipes that send no rating.
        viewModel.refresh()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.observeState()){
            (it as? FlexibleTrackingQuestion)?.let{  question ->
                flexibleNumberView.minValue = question.min
                // The minimum is applied before the maximum. Any other state type leaves the
                // previous bounds in place.
                flexibleNumberView.maxValue = question.max
            }
        }
        // Nothing here gates Next, so the view's current value is sent even if the user never
        // moved it.
        btnNext.setOnClickListener { viewModel.rate(ActionOnlyNavDirections(R.id.action_flexibleRating_to_optionalComments), flexibleNumberView.value) }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
