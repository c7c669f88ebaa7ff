/*
 * Shows the users who liked an item in a bottom sheet with a fixed height. It builds
 * LikesListBottomSheetArgs from the "params" argument, passes them to the view model through Koin
 * parameters, and feeds the view model's liked-users stream into a list adapter. The sheet
 * container is made transparent and sized in configureBottomSheet. The list is attached in
 * onViewCreated, after the base class has set up the view.
 */
package com.quaralio.lite_android.ui.feed.likes_list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.core.common.dp
import app.feed.likes.adapter.LikesCountUserAdapter
import app.feed.likes.args.LikesListBottomSheetArgs
import app.feed.likes.args.LikesViewModelBase
import app.BindingAdapters.observe
import app.setupNestedScroll
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import java.io.Serializable

class LikesListBottomSheet : BaseBottomSheet<LikesViewModelBase>() {

    /**
     * Created once per sheet instance, so it is kept across view recreations of the same fragment.
     */
    private val likesAdapter: LikesCountUserAdapter = LikesCountUserAdapter()

    override fun getLayoutId(): Int
        = R.layout.lite_bottomsheet_likes_list

    /**
     * Each call re-reads the arguments bundle and sets its class loader so the LikesListParams
     * parcel can be rebuilt. A missing key throws IllegalArgumentException, and so does a stored
     * null.
     */
    override val parameters: () -> DefinitionParameters
        get() = {
            // Reads the required "params" navigation argument
            val bundle = this@LikesListBottomSheet.requireArguments()
            bundle.classLoader = LikesListBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(LikesListParams::class.java)
                && !Serializable::class.java.isAssignableFrom(LikesListParams::class.java)
            ) {
                throw UnsupportedOperationException(
                    LikesListParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val params = bundle.get("params") as LikesListParams?
                ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            parametersOf(LikesListBottomSheetArgs(params))
        }

    override fun configureBottomSheet(
        bottomSheet: FrameLayout,
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    ) {
        // The frame is made transparent so only the inflated layout's own background shows.
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        bottomSheet.updateLayoutParams {
            // Fixed height: 440 is converted to pixels by the dp extension before assignment.
            height = 440.dp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted list replaces the adapter contents via submitList, which diffs against the
        // current list.
        observe(viewModel.getLikedUsers()) {
            likesAdapter.submitList(it)
        }
        requireView().findViewById<RecyclerView>(R.id.rvLikes).adapter = likesAdapter
        // Links the list's scrolling to the clLikes container so the sheet and the list do not
        // fight over drag gestures.
        requireView().findViewById<RecyclerView>(R.id.rvLikes).setupNestedScroll(
            requireView().findViewById<ConstraintLayout>(R.id.clLikes)
        )

    }


}
