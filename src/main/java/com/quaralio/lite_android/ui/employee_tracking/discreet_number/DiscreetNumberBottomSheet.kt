/*
 * Shows a bottom sheet that asks for a rating on a scale of discrete numbers and hands the picked
 * number to the review view model. The sheet's arguments become Koin definition parameters, and
 * each question state fills the scale with that question's values. Next sends the choice with the
 * navigation action to the optional comments step, and closing the sheet asks the view model to
 * refresh.
 */
package com.quaralio.lite_android.ui.employee_tracking.discreet_number

import android.content.DialogInterface
import android.view.View
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import app.model.review.FeedViewModelBase
import app.measure.DiscreetTrackingQuestion
import com.quaralio.lite_android.observe
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.android.synthetic.main.lite_bottomsheet_discreet_review.*
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import android.os.Bundle
import app.review.discreet.DiscreetNumberBottomSheetArgs

class DiscreetNumberBottomSheet : BaseBottomSheet<FeedViewModelBase>(){
    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)
    override fun getLayoutId(): Int = R.layout.lite_bottomsheet_discreet_review
    override val parameters: () -> DefinitionParameters
        get() = { parametersOf(DiscreetNumberBottomSheetArgs.fromBundle(requireArguments()))}
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every close, whether the user pressed Next or swiped
        // the sheet away.
        viewModel.refresh()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States that are not a DiscreetTrackingQuestion are skipped, so the scale keeps the
        // numbers it last showed.
        observe(viewModel.observeState()){
            (it as? DiscreetTrackingQuestion)?.let{  question ->
                discreetView.setNumbers(question.values)
            }
        }
        btnNext.setOnClickListener { viewModel.rate(ActionOnlyNavDirections(R.id.action_discreetRating_to_optionalComments), discreetView.value) }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
