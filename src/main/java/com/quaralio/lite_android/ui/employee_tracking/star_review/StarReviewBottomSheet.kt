/*
 * A bottom sheet collects a star rating and hands it to a FeedViewModelBase resolved in the
 * ReviewHostFragment parent scope, with the sheet's navigation args as Koin parameters. The Next
 * button only becomes white-on-cyan and enabled after StarsReviewView reports a selection.
 * Clicking it reads the current star value and passes it to rate, together with the action to the
 * optional comments step. Views are fetched through a lazily created id-to-view map that is
 * cleared when the view is destroyed. Every dismissal calls refresh on the view model.
 */
package com.quaralio.lite_android.ui.employee_tracking.star_review

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.ActionOnlyNavDirections
import app.ui.bindings.setTextColorRes
import app.model.review.FeedViewModelBase
import review.args.star.StarReviewBottomSheetArgs
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import com.quaralio.lite_android.ui.view.StarsReviewView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class StarReviewBottomSheet : BaseBottomSheet<FeedViewModelBase>() {

    companion object {
        const val SHEET_ID = 0
    }

    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the hierarchy is torn down stops the map holding old views, so a
        // recreated view gets fresh lookups.
        viewCache?.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether or not a rating was submitted.
        viewModel.refresh()
    }

    /**
     * This only empties the cache without touching the view, so the next getCachedView calls run
     * findViewById again.
     */
    fun destroyView() {
        viewCache?.clear()
    }

    override fun getLayoutId() = R.layout.lite_bottomsheet_star_review
    override val parameters: () -> DefinitionParameters
        get() = { parametersOf(StarReviewBottomSheetArgs.fromBundle(requireArguments())) }

    /**
     * This stays null until the first getCachedView call creates it.
     */
    private var viewCache: HashMap<Int, View>? = null

    // Looks views up by id once and keeps them until the view is destroyed
    fun getCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        // When the view is missing or has no child with this id, the non-local return leaves
        // getCachedView with null before anything is stored, so misses are not cached and are
        // retried on the next call.
        return viewCache!!.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(R.id.starsView) as StarsReviewView).apply {
            // The selected index is ignored, and every selection restyles and enables the button
            // again.
            onItemSelected = { _: Int ->
                (getCachedView(R.id.btnNext) as Button).setTextColorRes(R.color.white)
                (getCachedView(R.id.btnNext) as Button).setBackgroundResource(R.drawable.lite_bg_btn_rounded_cyan)
                (getCachedView(R.id.btnNext) as Button).isEnabled = true
            }
        }

        (getCachedView(R.id.btnNext) as Button).setOnClickListener {
            // The value is read when the button is clicked, not when the selection happened, so it
            // reflects the latest choice.
            viewModel.rate(action = ActionOnlyNavDirections(R.id.action_starsRating_to_optionalComments), value = (getCachedView(R.id.starsView) as StarsReviewView).value)
        }
    }
}
