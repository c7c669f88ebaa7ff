/*
 * Shows a full-height bottom sheet where the user searches for a receiver and picks one from a
 * paged list. Each change to the search field passes the query to SendToViewModel, and its users
 * LiveData refills UserSearchAdapter. Tapping a user reports the user's id and name to listener,
 * hides the keyboard and closes the sheet.
 */
package com.quaralio.consumer.ui.video.send.send_to.bottom_sheet

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseBottomSheetFragment
import app.common.hideKeyboard
import app.common.observeFragmentLiveData
import app.common.observeTextChanges
import app.search.user.UserSearchAdapter
import app.moderation2.ShareTargetListener
import app.media.setVisibility
import com.quaralio.R
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.video.send.send_to.SendToViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SendToBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set by whoever opens the sheet. If it is null, a tapped user is not reported, but the sheet
     * still closes.
     */
    var listener: ShareTargetListener? = null
    private val viewModel: SendToViewModel by viewModel()

    override fun getLayoutResId() = R.layout.send_to_bottom_sheet
    override fun isMatchParentHeight() = true
    override fun useResizeTheme() = true

    /**
     * The first lambda handles a tapped user. The second asks the view model for the next page of
     * users when the adapter calls it.
     */
    private val usersAdapter = UserSearchAdapter(
        { user: User ->
            listener?.onTargetChosen(user.id, user.fullName ?: "")
            hideKeyboard(context = this)
            dismiss()
        },
        {
            viewModel.loadNextUserPage()
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each call shows or hides the clear button, reruns the search and relabels the list
        // header.
        requireView().findViewById<EditText>(R.id.etSearch).observeTextChanges(300L) { search ->
            requireView().findViewById<ImageView>(R.id.clearButton).setVisibility(search.isNotEmpty())
            viewModel.searchReceivers(search)
            // The header checks the field with isNotBlank, but the clear button uses isNotEmpty.
            // So a query of only spaces shows the clear button and keeps the following label.
            requireView().findViewById<TextView>(R.id.listHeader).text =
                getString(
                    if (requireView().findViewById<EditText>(R.id.etSearch).text.isNotBlank()) {
                        R.string.results
                    } else {
                        R.string.following
                    }
                )
        }
        requireView().findViewById<ImageView>(R.id.clearButton).setOnClickListener {
            // Clearing the text changes the field, so any update to the header and clear button
            // comes from the observer above, not from this listener.
            requireView().findViewById<EditText>(R.id.etSearch).text.clear()
        }
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<RecyclerView>(R.id.usersRecyclerView).adapter = usersAdapter
        // Each list the view model emits replaces the adapter contents, including the pages added
        // by loadNextUserPage.
        observeFragmentLiveData(viewModel.users, this) { usersAdapter.submitList(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
