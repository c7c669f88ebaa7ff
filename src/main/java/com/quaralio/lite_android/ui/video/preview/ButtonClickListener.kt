/*
 * Handles the four preview buttons, using an index to pick the action: 0 posts, 1 asks before
 * leaving, 2 opens a new text sticker editor, and 3 shows the GIF sticker sheet. Actions go
 * through the fragment and its companion functions.
 */
package com.quaralio.lite_android.ui.video.preview

import android.view.View
import com.quaralio.R
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyBottomSheetDialog
import com.quaralio.lite_android.ui.video.preview.view.MotionView
import kotlinx.android.synthetic.main.lite_fragment_preview.*

class ButtonClickListener(
    private val index: Int,
    private val fragment: BasePreviewFragment<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // Any selected sticker is deselected and redrawn before the loading state starts and
            // onPostRequested is called.
            0 -> {
                val view = fragment.stickerMotionView
                view.findViewById<MotionView>(R.id.motionView).run {
                    if (selectedEntity != null) {
                        selectEntityAndInvalidate(null)
                    }
                    fragment.setLoading(true)
                    fragment.onPostRequested()
                }
            }

            1 -> BasePreviewFragment.showExitAlert(fragment)
            2 -> BasePreviewFragment.openTextEditingDialog(fragment)
            3 -> GiphyBottomSheetDialog().show(fragment.childFragmentManager, "stickers")
        }
    }
}
