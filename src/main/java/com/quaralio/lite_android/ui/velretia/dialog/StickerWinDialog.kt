/*
 * Shows a winner dialog for the stickerStreaks value taken from the navigation arguments. It first
 * fills the image and prize name, and wires the close button to dismiss. It then configures the
 * action button by the first matching case in a fixed order: a claim URL, then a note to the
 * manager, then a premium prize, then everything else. Only the note-to-manager case subscribes to
 * the view model. There, an email address from messageEvent opens an email app chooser and closes
 * the dialog, and loadingLiveData drives the SurpriseLoader animation.
 */
package com.quaralio.lite_android.ui.velretia.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import androidx.navigation.fragment.navArgs
import app.core.common.loadImage
import app.core.common.observeEvent as observeOnChange
import app.velretia.dialog.ManagerInfoViewModel
import app.velretia.dialog.StickerWinCloseClickListener
import app.velretia.dialog.StickerWinCopyClickListener
import app.velretia.dialog.StickerWinDialogArgs
import app.velretia.dialog.StickerWinDismissClickListener
import app.velretia.dialog.StickerWinMailClickListener
import com.quaralio.R
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader

class StickerWinDialog : BaseDialogFragment<ManagerInfoViewModel>(R.layout.lite_dialog_sticker_win) {

    private val navArgs by navArgs<StickerWinDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stickerStreaks = navArgs.stickerStreaks

        // firstOrNull means an empty or null usersStickers list passes a null URL to loadImage
        // instead of throwing.
        requireView().findViewById<ImageView>(R.id.imgStickerWin).loadImage(stickerStreaks.usersStickers?.firstOrNull()?.sticker?.imageUrl)
        requireView().findViewById<MaterialTextView>(R.id.tvStickerWinName).text = stickerStreaks.prize?.name
        requireView().findViewById<MaterialButton>(R.id.btnStickerWinClose).setOnClickListener {
            dismiss()
        }
        val claimUrl = stickerStreaks.prizeInstance?.claimUrl
        // A claim URL wins over dropNoteToManager and the premium flag. In this case the comment
        // view and the close button are left as the layout defines them.
        if (claimUrl != null) {
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).setText(
                R.string.lite_sticker_chest_view_code
            )
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).setOnClickListener(
                StickerWinCopyClickListener(
                    this, claimUrl
                )
            )

        } else if (navArgs.dropNoteToManager) {
            requireView().findViewById<MaterialTextView>(R.id.tvStickerWinComment).isVisible =
                true
            requireView().findViewById<MaterialTextView>(R.id.tvStickerWinComment).setText(
                R.string.lite_sticker_chest_winner_dialog_note_manager
            )
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).setText(
                R.string.lite_sticker_chest_drop_note
            )
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).setOnClickListener(
                StickerWinMailClickListener(this)
            )

            // This observer exists only in this branch, so messageEvent is not acted on by this
            // dialog in any other case.
            observeOnChange(viewModel.navigator.messageEvent) { email ->
                baseActivity.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SENDTO).apply {
                            // Uri.fromParts places the email as the scheme-specific part of a
                            // mailto URI, encoding it, and adds no fragment.
                            data = Uri.fromParts("mailto", email, null)
                        },
                        baseActivity.getString(R.string.lite_sticker_chest_send_email),
                    ),
                )
                // The dialog is dismissed right after the chooser is started, so it is not shown
                // again when the user returns.
                dismiss()
            }

            observeOnChange(viewModel.loadingLiveData) {
                // this.view with safe calls makes a missing view skip the animation call, where
                // requireView would throw.
                if (it) {
                    this.view?.findViewById<SurpriseLoader>(R.id.progress)?.startAnimation()
                } else {
                    this.view?.findViewById<SurpriseLoader>(R.id.progress)?.stopAnimation()
                }
            }

        } else if (stickerStreaks.prize?.premium == true) {
            requireView().findViewById<MaterialTextView>(R.id.tvStickerWinComment).isVisible =
                true
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).isVisible =
                true
            // With the close button hidden, the action button relabelled as close becomes the only
            // button shown for leaving this case.
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinClose).isVisible =
                false
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).setText(
                R.string.lite_close
            )
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).setOnClickListener(
                StickerWinDismissClickListener(this)
            )
            // Premium prizes get the defined-prize comment and StickerWinDismissClickListener. The
            // last branch uses the custom comment and StickerWinCloseClickListener.
            requireView().findViewById<MaterialTextView>(R.id.tvStickerWinComment).setText(
                R.string.lite_sticker_chest_winner_dialog_defined
            )
        } else {
            requireView().findViewById<MaterialTextView>(R.id.tvStickerWinComment).isVisible =
                true
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).isVisible =
                true
            // The visibility steps here are the same as in the premium branch. Only the listener
            // and the comment text differ.
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinClose).isVisible =
                false
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).setText(
                R.string.lite_close
            )
            requireView().findViewById<MaterialButton>(R.id.btnStickerWinAction).setOnClickListener(
                StickerWinCloseClickListener(this)
            )
            requireView().findViewById<MaterialTextView>(R.id.tvStickerWinComment).setText(
                R.string.lite_sticker_chest_winner_dialog_custom
            )
        }
    }
}
