/*
 * Hosts the profile edit navigation graph and can jump straight to a single edit screen chosen by
 * the "EDIT_PROFILE_ACTION" intent extra. The jump waits for the first profile emission from the
 * view model, which the edit fragments reach through sharedViewModel. Each quick action passes an
 * EditFlow and sets isQuickAction to true.
 */
package com.quaralio.consumer.ui.profile.edit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.analytics.events.ScreenNameProvider
import app.common.observeOnce
import app.common.sendAnalyticsEvent
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileActivity :
    AppCompatActivity(R.layout.activity_edit_profile),
    ScreenNameProvider {

    override val screenName: ScreenName = ScreenName.EDIT_PROFILE

    private val navController by lazy { findNavController(R.id.nav_host) }
    private val viewModel: EditProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on first creation, so a recreated activity does not push the screen again
        // on top of its restored navigation state.
        if (savedInstanceState == null) viewModel.profileLiveData.observeOnce(this@EditProfileActivity) {
            // A null intent or a missing extra becomes "GENERAL", which matches no branch, as do
            // unknown values. In those cases the graph stays on its start destination.
            when (intent?.getStringExtra("EDIT_PROFILE_ACTION") ?: "GENERAL") {
                "ACTION_USERNAME" -> {
                    // Username and bio both open the same basic-info fragment and differ only in
                    // the EditFlow passed.
                    navController.navigate(
                        R.id.action_to_editBasicInfoFragment, bundleOf(
                            "editFlow" to EditFlow.EditUsername(), "isQuickAction" to true
                        )
                    )
                }

                "ACTION_BIO" -> {
                    navController.navigate(
                        R.id.action_to_editBasicInfoFragment, bundleOf(
                            "editFlow" to EditFlow.EditBio(), "isQuickAction" to true
                        )
                    )
                }

                "ACTION_LOCATION" -> {
                    // The bundle keys must match the names the fragment reads through
                    // EditLocationFragmentArgs, which are editFlow and isQuickAction.
                    navController.navigate(
                        R.id.action_to_editLocationFragment, bundleOf(
                            "editFlow" to EditFlow.EditLocation(),
                            "isQuickAction" to true
                        )
                    )
                }
            }
        }

        sendAnalyticsEvent()
    }

    companion object {
        const val defaultFlags = 0
    }
}
