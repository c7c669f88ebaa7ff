/*
 * Shows a dialog that waits for its view model's dismiss event. When the event arrives, it opens
 * the billing URL from string resources in a Custom Tab and then closes itself.
 */
package com.quaralio.lite_android.ui.nomination.upgrade

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.nomination.action.LoadStateViewModel
import app.core.common.observeEvent
import com.quaralio.R
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment

class UpgradeToPremiumDialog : BaseDialogFragment<LoadStateViewModel>(R.layout.lite_dialog_upgrade_to_premium) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvent(viewModel.events.dismissEvent) {
            val url = getString(R.string.lite_billing_url)
            // Opens the billing page in a Custom Tab with the app's toolbar colour
            CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.dodger_blue))
                .build()
                .launchUrl(requireContext(), Uri.parse(url))
            // Dismissing only after the tab is launched keeps the fragment attached while
            // requireContext() is called above, so those calls do not throw.
            dismiss()
        }
    }
}
