/*
 * Shows the profile's linked solterex preview, with edit and unlink actions, driven by profile
 * emissions from the view model. The header gets a title and a visible back button. On each
 * emitted profile that has a solterex, the outfit and selfie controls are hidden, the fashion
 * preview image is loaded, and the edit and unlink listeners are attached again.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.os.Bundle
import android.view.View
import com.quaralio.lite_android.observe
import app.core.common.loadImage
import app.profile.solterex.SolterexManager
import app.profile.solterex.SolterexSelectClickListener
import app.profile.solterex.UnlinkSolterexClickListener
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import kotlinx.android.synthetic.main.lite_fragment_profile_solterex_preview.*

class SolterexPreviewFragment: BaseBindingFragment<SolterexViewModel>(R.layout.lite_fragment_profile_solterex_preview) {
    override val parentScope = ParentScope.Parent(SolterexFlowFragment::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profile_title.text = getString(R.string.lite_profile_solterex)
        profile_back_btn.visibility = View.VISIBLE
        // The only thing the back button does here is ask the view model to hide the keyboard.
        profile_back_btn.setOnClickListener {
            viewModel.hideKeyboard()
        }

        // An emitted profile can be null, and the run block skips it.
        observe(viewModel.profileLiveData) { profile ->
            profile?.run {
                // With no linked solterex, the views and listeners keep whatever state they already
                // had.
                profile.solterex?.let { solterex ->
                    profile_solterex_change_outfit.visibility = View.GONE
                    profile_solterex_selfie.visibility = View.GONE
                    // The preview URL is built for the "fashion" variant of the current solterex.
                    profile_solterex_preview.loadImage(
                        SolterexManager.previewUrl(solterex, "fashion")
                    )
                    // Listeners are replaced on each profile emission, so edit always uses the
                    // latest solterex.
                    profile_solterex_edit.setOnClickListener(SolterexSelectClickListener(solterex, this@SolterexPreviewFragment))
                    // Unlink needs only the fragment, not the solterex, unlike the edit listener
                    // above.
                    profile_solterex_unlink.setOnClickListener(UnlinkSolterexClickListener(this@SolterexPreviewFragment))
                }
            }
        }
    }
}
