/*
 * Shows the user's current solterex image in the profile-edit flow and offers two actions: open
 * SolterexActivity to edit it, or ask the shared EditProfileViewModel to unlink it. The image
 * follows profileLiveData, so it reloads whenever the shared state publishes a new user. Any
 * emission on actionLiveData closes the screen by popping the back stack. Because the view model
 * is shared with the activity, changes made here are seen by the other screens of the edit flow.
 */
package com.quaralio.consumer.ui.profile.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import coil.load
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import app.analytics.events.ScreenNameProvider
import com.quaralio.consumer.io.model.User
import app.common.observeFragmentLiveData
import app.common.sendAnalyticsEvent
import app.profile.solterex2.SolterexUrlBuilder
import com.quaralio.consumer.ui.profile.solterex.SolterexActivity
import com.quaralio.consumer.ui.view.TopBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileSolterexFragment : Fragment(R.layout.solterex_fragment), ScreenNameProvider {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val screenName: ScreenName = ScreenName.BITMOJ
    private val viewModel by sharedViewModel<EditProfileViewModel>()
    /**
     * Resolved lazily on first use, which happens only in click handlers and observers after the
     * view exists.
     */
    private val navController by lazy { findNavController() }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TopBar>(R.id.topBar).actionLeftClickListener = {
            navController.popBackStack()
        }
        requireView().findViewById<AppCompatTextView>(R.id.editSolterexBtn)
            .setOnClickListener(::onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.unlinkSolterexBtn)
            .setOnClickListener(::onClickListener)
        // Runs on every user emission, so the image follows the latest solterex in the shared
        // state.
        observeFragmentLiveData(
            viewModel.profileLiveData,
            this,
            ::fillSolterex
        )
        // The emitted value is ignored, so every action closes the screen whatever it carries.
        viewModel.actionLiveData.observe(this, { navController.popBackStack() })
        sendAnalyticsEvent()
    }

    private fun fillSolterex(user: User) {
        // With no solterex the image view is left untouched; any earlier image stays in place.
        user.solterex?.let {
            val imageView = requireView().findViewById<AppCompatImageView>(R.id.profileSolterexIv)
            val url = SolterexUrlBuilder.buildUrl(it, "fashion")
            imageView.load(url)
        }
    }

    /**
     * Both buttons share this handler, which dispatches on the clicked view's id; clicks from any
     * other view do nothing.
     */
    private fun onClickListener(view: View) {
        when (view.id) {
            R.id.editSolterexBtn -> startActivity(Intent(requireContext(), SolterexActivity::class.java))
            R.id.unlinkSolterexBtn -> viewModel.unlinkSolterex()
        }
    }
}
