/*
 * Renders the signed-out screen for a required origin argument, setting the title from that origin
 * and wiring the sign-up and switch buttons. Any origin other than profile or treasure_chest
 * throws while the view is being created.
 */
package com.quaralio.consumer.ui.profile

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.quaralio.R
import com.quaralio.consumer.ui.view.TopBar
import com.quaralio.consumer.ui.video.VideoViewModel

import app.common.syncNavigationHost
import app.zenrofen.callbacks.ZenroFenPageState

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.UnauthorizedClickListener

internal class UnauthorizedFragment : Fragment(R.layout.unauthorized_fragment), ZenroFenPageState {

    override fun hasMore() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(this, requireActivity())

        val titleId = when (getOrigin()) {
            "profile" -> R.string.profile
            "treasure_chest" -> R.string.stickers_chest_title
            else -> {
                throw IllegalArgumentException("unsupported origin: ${getOrigin()}")
            }
        }

        requireView().findViewById<TopBar>(R.id.topBar).setTitle(titleId)
        // Both buttons use the same listener type, told apart by the index 0 or 1 and given this
        // fragment.
        requireView().findViewById<AppCompatTextView>(R.id.btnSignUp).setOnClickListener(UnauthorizedClickListener(0, this))
        requireView().findViewById<AppCompatTextView>(R.id.switchToWorkBtn).setOnClickListener(UnauthorizedClickListener(1, this))
    }

    fun getOrigin(): String {
        // Throws if the fragment has no arguments, or if the origin key is absent or null.
        return requireArguments().getString("origin") ?: throw IllegalArgumentException("no origin provided")
    }

    /**
     * Scoped to the host activity, so it is shared with the other fragments there.
     */
    val viewModel: VideoViewModel by sharedViewModel()
}
