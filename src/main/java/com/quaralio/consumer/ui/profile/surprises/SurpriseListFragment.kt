/*
 * Hosts one surprise list tab. It reads its list type and user id from the arguments and builds a
 * SurpriseAdapter whose callbacks all forward to the parent fragment as a SurpriseTabListener.
 * Once the view exists, it fills the adapter with any list the parent ProfileFragment already
 * holds, and later lists arrive through submitItems.
 */
package com.quaralio.consumer.ui.profile.surprises

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed.state.DraftsSurprise
import app.media.gone
import app.profile.surprises.SurpriseListView
import app.profile4.SurpriseTabListener
import com.quaralio.R
import com.quaralio.consumer.ui.profile.ProfileFragment

class SurpriseListFragment : Fragment(R.layout.surprise_list_fragment), SurpriseListView {

    private lateinit var surpriseAdapter: SurpriseAdapter

    override val type: ProfileVideoListType by lazy {
        // Throws if the arguments are missing or "type" is not a ProfileVideoListType.
        requireNotNull(arguments?.getSerializable("type") as? ProfileVideoListType) {
            "must pass type"
        }
    }

    private val userId: Int by lazy {
        // Bundle.getInt returns 0 for a missing key, so this fails only when arguments is null.
        requireNotNull(arguments?.getInt("userId")) {
            "must pass userId"
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.detailTv).text = getString(
            when (type) {
                ProfileVideoListType.SENT -> R.string.this_user_not_sent_any_surprise
                ProfileVideoListType.RECEIVED -> R.string.this_user_not_received_any_surprise
            },
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            surpriseAdapter =
                SurpriseAdapter(userId, type, {
                    // Each callback reads parentFragment when it runs and does nothing if that
                    // parent is not a SurpriseTabListener.
                    val router = parentFragment as? SurpriseTabListener
                    router?.onTabSelected(type)
                }, { position, id, transitionView ->
                    val router = parentFragment as? SurpriseTabListener
                    router?.onSurpriseClick(type, position, id, transitionView)
                }, {
                    val router = parentFragment as? SurpriseTabListener
                    router?.onRetry()
                })
            adapter = surpriseAdapter
        }
        // The profile gives its lists only to the pages it has, so a page created later shows the list loaded so far.
        (parentFragment as? ProfileFragment)?.surprises(type)?.let { submitItems(it) }
    }

    override fun submitItems(items: List<DraftsSurprise>) {
        // submitItems must not be called before onViewCreated, because the adapter is lateinit.
        surpriseAdapter.submitList(items)
        // The empty view is only ever hidden here. An empty list later does not show it again.
        if (items.isNotEmpty()) {
            requireView().findViewById<View>(R.id.emptyView).gone()
        }
    }

    companion object {
        const val initialValue = 0
    }
}
