/*
 * Shows the prize of a claimed streak. The Streak comes from the fragment arguments and is read
 * lazily on first use. onViewCreated draws its sticker and prize name, makes the back button
 * dismiss the dialog, and makes the view-code button open the prize's claim URL. onCreate sets the
 * frameless style first, because a DialogFragment's style has to be set before its dialog is
 * created.
 */
package com.quaralio.consumer.ui.treasure_chest.claim_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.feature.common.UrlOpener.openUrl
import com.quaralio.R
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.view_surprise.view.CirclePrizeView

class ClaimedDialogFragment : DialogFragment() {

    companion object {
        const val UNSET_VALUE: Int = 0
    }

    /**
     * Reading this with no "streak" Parcelable in the arguments throws IllegalArgumentException.
     * The first read happens in onViewCreated, so a missing argument fails there.
     */
    private val streak: Streak by lazy {
        arguments?.getParcelable<Streak>("streak") ?: throw IllegalArgumentException("streak cannot be null")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_claimed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnBack = view.findViewById<ImageButton>(R.id.btnBack)
        btnBack.setOnClickListener { dismiss() }

        val btnViewCode = view.findViewById<Button>(R.id.btnViewCode)
        btnViewCode.setOnClickListener {
            // If the streak has no prizeInstance, or that instance has no claimUrl, the tap does
            // nothing.
            streak.prizeInstance?.claimUrl?.let {
                openUrl(requireContext(), it)
            }
        }

        val ivPrize = view.findViewById<CirclePrizeView>(R.id.ivPrize)
        ivPrize.bindSticker(streak.sticker)

        val tvPrizeName = view.findViewById<TextView>(R.id.tvPrizeName)
        tvPrizeName.text = streak.sticker.prize.name
    }

}
