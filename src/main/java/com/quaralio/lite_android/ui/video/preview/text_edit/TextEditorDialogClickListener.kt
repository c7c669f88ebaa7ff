/*
 * Handles clicks on text editor controls by an integer action code: 0 and 1 dismiss the dialog, 2
 * advances the alignment, 3 advances the background, and any other code throws.
 */
package com.quaralio.lite_android.ui.video.preview.text_edit

import android.view.View

class TextEditorDialogClickListener(
    private val action: Int,
    private val dialog: TextEditorDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
            }

            2 -> {
                dialog.apply {
                    // Wraps like the dialog's own button: RIGHT at ordinal 2 asks for index 3 and
                    // falls back to CENTER.
                    textStyle.textAlign = TextAlign.values().getOrElse(
                        index = textStyle.textAlign.ordinal + 1,
                        defaultValue = { TextAlign.values()[0] }
                    )
                    updateIcons()
                }
            }
            3 -> {
                dialog.apply {
                    textStyle.textBackground = TextBackground.values().getOrElse(
                        index = textStyle.textBackground.ordinal + 1,
                        defaultValue = { TextBackground.values()[0] }
                    )
                    updateIcons()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
