/*
 * Shows a save button whose state follows the `saveAction` of a view model shared with the host
 * activity. At view creation the button gets a plain click listener. While a save is loading, the
 * progress bar shows and the button loses both its text and its listener, so it cannot be tapped
 * twice. When loading ends or an error arrives, the label comes back along with a listener built
 * with a flag.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.profile.solterex2.SolterexOptionSaveClickListener
import app.profile.solterex2.SolterexOptionSaveClickListenerWithFlag
import app.media.setVisibility
import com.quaralio.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SolterexOptionSaveFragment : Fragment(R.layout.fragment_solterex_options_save) {


    /**
     * `sharedViewModel` scopes the instance to the activity, so other fragments in the same
     * activity see the same save state.
     */
    val viewModel: SolterexViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val saveSolterexBtn = requireView().findViewById<AppCompatTextView>(R.id.saveSolterexBtn)
        saveSolterexBtn.setOnClickListener(SolterexOptionSaveClickListener(this))
        viewModel.saveAction.observe(
            this,
            onStatus = { isLoading: Boolean ->
                val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                progressBar.setVisibility(isLoading)
                updateSaveButton(!isLoading)
            },
            onError = { _: String? ->
                updateSaveButton(true)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Re-enabling installs `SolterexOptionSaveClickListenerWithFlag`, not the plain listener from
     * `onViewCreated`, and the flag it passes is always true.
     */
    private fun updateSaveButton(isEnabled: Boolean) {
        val saveSolterexBtn = requireView().findViewById<AppCompatTextView>(R.id.saveSolterexBtn)
        if (isEnabled) {
            saveSolterexBtn.setOnClickListener(SolterexOptionSaveClickListenerWithFlag(this, isEnabled))
            saveSolterexBtn.setText(R.string.save_avatar)
        } else {
            saveSolterexBtn.setOnClickListener(null)
            saveSolterexBtn.text = ""
        }

    }


    companion object {
        const val defaultFlag: Int = 0
    }


}
