/*
 * Shows saved surprise drafts in a list and wires the adapter's two callbacks: opening a draft
 * navigates to the customize flow with its id, and deleting one opens a confirmation dialog. The
 * list follows the view model's items, and the screen closes itself as soon as that list turns
 * empty. onDraftSelected asks the view model to delete the given draft.
 */
package com.quaralio.consumer.ui.video.send.draft

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.common.observeFragmentLiveData
import app.common.syncNavigationHost
import app.hashtag.span.MentionSpanner
import app.media.getDrawable
import app.surprise.draft.DeleteDraftDialogFragment
import app.surprise.draft.DividerItemDecoration
import app.surprise.draft.DraftListener
import app.surprise.draft.SurpriseViewModel
import app.zenrofen.callbacks.ZenroFenPageState
import com.quaralio.R
import com.quaralio.consumer.ui.view.TopBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class SurpriseDraftFragment : Fragment(R.layout.fragment_surprise_draft),
    ZenroFenPageState, DraftListener {

    private val draftRepository: MentionSpanner
            by inject(named("to_username"))
    private val viewModel: SurpriseViewModel
            by viewModel()

    /**
     * The adapter is created lazily, on first use in onViewCreated. The first lambda receives the
     * id of a draft to reopen, and the second receives the id of a draft to delete.
     */
    private val draftAdapter by lazy {
        SurpriseDraftAdapter(
            draftRepository,
            {
                val controller = findNavController()
                val bundle = Bundle()

                // Only these two arguments travel with the navigation; no navigation options or
                // extras are passed.
                bundle.putString(
                    "draftId", it
                )
                bundle.putBoolean(
                    "fromDraft", true
                )

                controller.navigate(
                    R.id.toCustomizeSurpriseFlow,
                    bundle,
                    null,
                    null
                )
            },
            {
                // The dialog gets the draft id under DRAFT_ID. It is shown on the child fragment
                // manager, so it belongs to this fragment.
                DeleteDraftDialogFragment()
                    .apply { arguments = bundleOf("DRAFT_ID" to it) }
                    .show(childFragmentManager, "DeleteDraftDialog")
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        syncNavigationHost(requireActivity())

        val drafts = requireView().findViewById<RecyclerView>(R.id.draftsRv)
        drafts.adapter = draftAdapter

        // The divider decoration is added only when the drawable resolves.
        drafts.getDrawable(R.drawable.divider)?.let {
            drafts.addItemDecoration(DividerItemDecoration(it))
        }

        requireView().findViewById<TopBar>(R.id.topBar)
            .setActionLeftClickListener { findNavController().navigateUp() }

        viewModel.items.observeFragmentLiveData(this) {
            // An empty list, for example after the last draft is deleted, closes the screen. The
            // adapter is still handed the empty list.
            if (it.isEmpty()) findNavController().navigateUp()
            draftAdapter.list = it
        }
    }

    override fun onDraftSelected(draftId: String) {
        viewModel.deleteDraft(draftId)
    }

    /**
     * Drafts arrive as one complete list, so no further pages are ever reported.
     */
    override fun hasMore(): Boolean = false
}
