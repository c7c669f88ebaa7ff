/*
 * Shows a bottom sheet where a growth value is picked from a horizontally snapping image carousel
 * with a matching row of tabs, then moves on to the comments step. Each ImageTrackingQuestion
 * state from the view model rebuilds the carousel's layout manager, adapter, snap listener and
 * tabs. One ZoomLayoutManager is shared by the adapter's scroll action and the initial-page
 * runnable. The next button hands growthView.value and a navigation direction to rate, and
 * dismissing the sheet asks the view model to refresh.
 */
package com.quaralio.lite_android.ui.employee_tracking.growth

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.measure.ImageTrackingQuestion
import app.BindingAdapters.observe
import app.ui.bindings.attachSnapHelperWithListener
import app.ui.bindings.centerHorizontalItems
import app.model.review.FeedViewModelBase
import review.args.growth.ElsaVelBottomSheetArgs
import app.elsavel.ui.GrowthPageListener
import app.elsavel.ui.ElsaVelAdapter
import app.elsavel.ui.InitialPageRunnable
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import com.quaralio.lite_android.ui.view.growth_review.ScrollToPositionAction
import com.quaralio.lite_android.utils.ZoomLayoutManager
import kotlinx.android.synthetic.main.lite_bottomsheet_growth_review.*
import kotlinx.android.synthetic.main.lite_view_growth_review.view.*
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ElsaVelBottomSheet : BaseBottomSheet<FeedViewModelBase>() {
	
	override fun getLayoutId(): Int = R.layout.lite_bottomsheet_growth_review
	/**
	 * Built on each read from the fragment arguments; requireArguments throws if the sheet was
	 * opened without a Bundle.
	 */
	override val parameters: () -> DefinitionParameters get() = { parametersOf(ElsaVelBottomSheetArgs.fromBundle(requireArguments())) }
	/**
	 * Names ReviewHostFragment as the parent scope, the same one the two optional-comments sheets
	 * declare.
	 */
	override val parentScope: BaseBindingFragment.ParentScope get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// States of any other type are ignored, leaving the carousel as it was.
		observe(viewModel.observeState()) { state ->
			if (state is ImageTrackingQuestion) {
				
				val items = state.values
				val images = state.icons
				
				val reviewView = growthView
				val manager = ZoomLayoutManager(reviewView.context, RecyclerView.HORIZONTAL, false, true)
				reviewView.apply {
					rvImages.layoutManager = manager
					rvImages.adapter = ElsaVelAdapter(images, ScrollToPositionAction(this, manager))
					rvImages.centerHorizontalItems(R.dimen.growth_item_size, 0)
					rvImages.attachSnapHelperWithListener(
						snapHelper,
						GrowthPageListener(this, items)
					)
				}
				// One tab per rated value
				reviewView.tabs.removeAllTabs()
				// Clearing first keeps the tab count equal to items.size when a new state arrives:
				// five values give exactly five tabs, not five more.
				for (index in 0 until items.size) {
					reviewView.tabs.addTab(reviewView.tabs.newTab())
				}
				
				// Posted so the runnable runs after this callback, once the adapter and snap
				// listener above are attached; it works on the same manager.
				reviewView.rvImages.post(InitialPageRunnable(reviewView, items, manager))
			}
		}
		btnNext.setOnClickListener {
			viewModel.rate(
				ActionOnlyNavDirections(R.id.action_growthRating_to_optionalComments)
				, growthView.value
			)
		}
	}
	
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		viewModel.refresh()
	}
}
