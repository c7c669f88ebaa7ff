/*
 * Lets the user choose who receives a surprise draft. A searchable user list, fixed receiver
 * options and a continue button all act through SendToViewModel. Its draft LiveData then decides
 * whether continue is enabled and what the receiver views show. Choosing a user from the list, or
 * the close callback, moves on to the customize flow. The top bar back action goes to the preview
 * screen with the draft when the screen was opened from a draft, and otherwise pops back.
 */
package com.quaralio.consumer.ui.video.send.send_to

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.SelectContentEvent
import app.common.ToCustomizeSurpriseFlow
import app.common.observeFragmentLiveData
import app.common.observeKeyboardVisibility
import app.search.user.UserSearchAdapter
import app.send.to.SearchFocusListener
import app.send.to.SendToCallbacks
import app.send.to.SendToCloseListener
import app.send.to.SendToFragmentArgs
import app.send.to.ToCustomizeSurpriseFlowAction
import com.quaralio.R
import com.quaralio.consumer.analytics.ButtonName
import com.quaralio.consumer.ui.view.EditableInputUserView
import com.quaralio.consumer.ui.view.ReceiverItemView
import com.quaralio.consumer.ui.view.TopBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SendToClickListener2

internal class SendToFragment : Fragment(R.layout.fragment_send_to), SendToCloseListener {
    val viewModel: SendToViewModel by viewModel()
    private val navArgs: SendToFragmentArgs by navArgs()
    val draftId: String
        get() = navArgs.draftId

    private val isFromDraft: Boolean
        get() = navArgs.fromDraft

    companion object {

        @JvmStatic
        fun logButtonClick(fragment: SendToFragment, buttonName: ButtonName) {
            AnalyticsTracker.trackButtonClick(SelectContentEvent(buttonName))
        }
    }

    /**
     * The first lambda runs when a user is picked: once applyUserAsReceiver calls back, the
     * fragment navigates and then logs the click. The second lambda is how the adapter asks the
     * view model for the next page.
     */
    private val usersAdapter: UserSearchAdapter = UserSearchAdapter(
        { user ->
            viewModel.applyUserAsReceiver(user) {
                navigateToPreview()
                logButtonClick(this@SendToFragment, ButtonName.CUSTOMIZE_SURPRISE_SPECIFIC_PERSON)
            }
        },
        { viewModel.loadNextUserPage() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("SendToFragment", "onViewCreated: $draftId -> $isFromDraft")
        this.getActivity()?.getWindow()?.setSoftInputMode(32)
        val window = activity?.window
        if (window != null) {
            val editableUserTil = requireView().findViewById<EditableInputUserView>(R.id.etSearch)
            // When the keyboard hides, the inner text field drops focus, so SearchFocusListener
            // sees the search lose focus.
            observeKeyboardVisibility(window, editableUserTil) { isKeyboardShow ->
                if (!isKeyboardShow) {
                    // Looks the view up again through the nullable view, since the callback can
                    // fire after the view is gone.
                    this@SendToFragment.view?.findViewById<EditableInputUserView>(R.id.etSearch)?.let { it.findViewById<EditText>(R.id.userTv).clearFocus() }
                }
            }
        }
        run {
            requireView().findViewById<TopBar>(R.id.topBar).setActionLeftClickListener {

                if (isFromDraft) {
                    // Passes both draftId and fromDraft so the preview screen reopens the same
                    // draft.
                    findNavController().navigate(R.id.backToPreviewFragment, bundleOf(
                            "draftId" to draftId,
                            "fromDraft" to isFromDraft
                    ))
                } else {
                    findNavController().navigateUp()
                }
            }
        }
        requireView().findViewById<EditableInputUserView>(R.id.etSearch).listener = SendToCallbacks(this)
        requireView().findViewById<EditableInputUserView>(R.id.etSearch).setOnFocusChangeListener(SearchFocusListener(this))
        // Each receiver view and the continue button gets its own listener, with a distinct index
        // 0 to 3 and this fragment.
        requireView().findViewById<ReceiverItemView>(R.id.forYouPageView).setOnClickListener(SendToClickListener2(0, this))
        requireView().findViewById<ReceiverItemView>(R.id.emailView).setOnClickListener(SendToClickListener2(1, this))
        requireView().findViewById<ReceiverItemView>(R.id.phoneView).setOnClickListener(SendToClickListener2(2, this))
        requireView().findViewById<AppCompatTextView>(R.id.btnContinue).setOnClickListener(SendToClickListener2(3, this))
        val usersRecyclerView = requireView().findViewById<RecyclerView>(R.id.usersRecyclerView)
        usersRecyclerView.setAdapter(this@SendToFragment.usersAdapter)
        // Selects the cover for this draft before the draft observer below starts drawing it.
        this@SendToFragment.viewModel.interactor.selectCover(this@SendToFragment.draftId)
        this@SendToFragment.viewModel.surpriseDraftLiveData.observeFragmentLiveData(this@SendToFragment) {
            val btnContinue = this@SendToFragment.requireView().findViewById<AppCompatTextView>(R.id.btnContinue)
            // Throws if the draft LiveData emits null. Continue is enabled only once a receiver
            // value type is set.
            btnContinue.setEnabled(it!!.receiverData.receiverValueType != null)
            val data = it.receiverData
            // The same receiverData is pushed to the search, email and phone views, so all three
            // show the one current receiver.
            this@SendToFragment.requireView().findViewById<EditableInputUserView>(R.id.etSearch).setData(data)
            this@SendToFragment.requireView().findViewById<ReceiverItemView>(R.id.emailView).setData(data)
            this@SendToFragment.requireView().findViewById<ReceiverItemView>(R.id.phoneView).setData(data)
        }
        this@SendToFragment.viewModel.users.observeFragmentLiveData(this@SendToFragment) {
            // Each emission of loaded users replaces the adapter's list.
            this@SendToFragment.usersAdapter.submitList(it)
        }
    }

    fun navigateToPreview() {
        // From a draft, the action carries both draftId and fromDraft; otherwise only draftId is
        // passed.
        findNavController().navigate(if (isFromDraft) ToCustomizeSurpriseFlowAction(draftId, isFromDraft) else ToCustomizeSurpriseFlow(draftId))
    }

    override fun onCloseRequested() {
        navigateToPreview()
    }
}
