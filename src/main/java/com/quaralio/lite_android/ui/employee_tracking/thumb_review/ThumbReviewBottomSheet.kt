/*
 * A bottom sheet collects a thumbs rating for a FeedViewModelBase resolved in the
 * ReviewHostFragment parent scope, and builds its Koin parameters from the sheet's navigation
 * args. Choosing a thumb in ThumbsReviewView restyles and enables the Next button. Clicking Next
 * sends the view's current value to rate, along with the action to the optional comments step.
 * While the view exists, the view model's state is observed, and an ImageTrackingQuestion supplies
 * the icons the thumbs view shows. Views come from an id-to-view cache that is created on first
 * use and cleared when the view is destroyed, and each dismissal calls refresh.
 */
package com.quaralio.lite_android.ui.employee_tracking.thumb_review

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.ActionOnlyNavDirections
import app.ui.bindings.setTextColorRes
import app.measure.ImageTrackingQuestion
import com.quaralio.lite_android.observe
import app.model.review.FeedViewModelBase
import ui.review.thumb.ThumbReviewBottomSheetArgs
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.ReviewHostFragment
import com.quaralio.lite_android.ui.view.ThumbsReviewView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ThumbReviewBottomSheet : BaseBottomSheet<FeedViewModelBase>() {

    companion object {
        const val SHEET_ID = 0
    }

    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops views from the destroyed hierarchy, so lookups after a recreate find
        // the new views.
        viewCache?.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after any dismissal, not only after a rating was sent.
        viewModel.refresh()
    }

    fun destroyView() {
        // This only empties the cache, so later getCachedView calls search the view again.
        viewCache?.clear()
    }

    override fun getLayoutId() = R.layout.lite_bottomsheet_thumb_review
    override val parameters: () -> DefinitionParameters
        get() = { parametersOf(ThumbReviewBottomSheetArgs.fromBundle(requireArguments())) }

    /**
     * Null until getCachedView first creates it.
     */
    private var viewCache: HashMap<Int, View>? = null

    // Looks views up by id once and keeps them until the view is destroyed
    fun getCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        // If the view is null or the id is not found, return null exits getCachedView before
        // getOrPut stores anything, so a miss is looked up again next time.
        return viewCache!!.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(R.id.thumbsView) as ThumbsReviewView).apply {
            // Every selection re-applies the enabled style, so choosing again is harmless.
            onItemSelected = {
                (getCachedView(R.id.btnNext) as Button).setTextColorRes(R.color.white)
                (getCachedView(R.id.btnNext) as Button).setBackgroundResource(R.drawable.lite_bg_btn_rounded_cyan)
                (getCachedView(R.id.btnNext) as Button).isEnabled = true
            }
        }

        // States that are not an ImageTrackingQuestion are ignored, and the thumbs view keeps its
        // current icons.
        observe(viewModel.observeState()) { it ->
            // update rating icons if possible
            ((it as? ImageTrackingQuestion)?.apply {
                (getCachedView(R.id.thumbsView) as ThumbsReviewView).setIcons(icons)
            })
        }

        (getCachedView(R.id.btnNext) as Button).setOnClickListener {
            // The thumb value is read at click time, so it is the latest selection.
            viewModel.rate(action = ActionOnlyNavDirections(R.id.action_thumbRating_to_optionalComments), value = (getCachedView(R.id.thumbsView) as ThumbsReviewView).value)
        }
    }
}
