/*
 * Shows a dialog of sticker images, one per streak from the "streaks" argument list, for up to ten
 * views, with a "Got it" button that dismisses it. onCreateDialog removes the title, makes the
 * window background transparent and turns off cancelling, so neither the back key nor an outside
 * touch closes it.
 */
package com.quaralio.consumer.ui.treasure_chest.gift_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AppCompatDialogFragment
import com.quaralio.R
import com.quaralio.consumer.io.response.TreasureChestStreak
import com.quaralio.consumer.ui.view.StickerImageView

class GiftStickersDialog : AppCompatDialogFragment() {

    /**
     * Reading this with no "streaks" list in the arguments throws IllegalArgumentException.
     */
    private val streaks: List<TreasureChestStreak> by lazy {
        arguments?.getParcelableArrayList<TreasureChestStreak>("streaks")
            ?: throw IllegalArgumentException("streaks cannot be null")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnGotIt = view.findViewById<Button>(R.id.btnGotIt)
        btnGotIt.setOnClickListener {
            dismiss()
        }

        // The order of this list decides which view shows which streak: the view at index i gets
        // streaks[i].
        val stickerViews = listOf(
            view.findViewById<StickerImageView>(R.id.ivSticker00),
            view.findViewById<StickerImageView>(R.id.ivSticker01),
            view.findViewById<StickerImageView>(R.id.ivSticker02),
            view.findViewById<StickerImageView>(R.id.ivSticker03),
            view.findViewById<StickerImageView>(R.id.ivSticker04),
            view.findViewById<StickerImageView>(R.id.ivSticker10),
            view.findViewById<StickerImageView>(R.id.ivSticker11),
            view.findViewById<StickerImageView>(R.id.ivSticker12),
            view.findViewById<StickerImageView>(R.id.ivSticker13),
            view.findViewById<StickerImageView>(R.id.ivSticker14),
        )

        // zip stops at the shorter list. With 3 streaks, only the first three views get an image
        // and the other seven are left untouched. With 12 streaks, the last two are not shown.
        for ((imageView, streak) in stickerViews.zip(streaks)) {
            // Only the first sticker of each streak is used. A streak with no stickers, or with a
            // null sticker or URL, passes an empty string to loadLargeIcon.
            val imageUrl = streak.stickers.firstOrNull()?.sticker?.imageUrl.orEmpty()
            imageView.loadLargeIcon(imageUrl)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_gift_stikers, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // requestWindowFeature has to run before the dialog's content is set, and this method runs
        // before that happens.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        return dialog
    }
}
