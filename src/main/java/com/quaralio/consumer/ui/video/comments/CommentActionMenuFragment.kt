/*
 * Shows a bottom sheet of actions for one comment, configured through its arguments bundle and an
 * optional delete callback. When the view is created, the menu is inflated with the delete entry
 * removed unless the flag allows it. Tapping copy puts the comment text on the clipboard, and
 * tapping delete calls onDeleteListener. Any tap closes the sheet.
 */
package com.quaralio.consumer.ui.video.comments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import app.common.adapter.BaseBottomSheetFragment
import com.quaralio.R
import com.quaralio.consumer.ui.view.ActionMoreView

class CommentActionMenuFragment : BaseBottomSheetFragment() {

    companion object {
        const val NO_VALUE = 0

    }

    override fun getLayoutResId(): Int = R.layout.fragment_action_more

    /**
     * Must be set by the caller before the sheet is shown; if it is null, delete only dismisses.
     */
    var onDeleteListener : (() -> Unit)? = null

    /**
     * Lazy, so arguments must exist by first use in the click handler; a missing key yields null
     * and copy then does nothing.
     */
    private val commentText by lazy { requireArguments().getString("comment_text") }
    /**
     * A missing key reads as false, which keeps delete hidden.
     */
    private val doShowDeleteComment by lazy { requireArguments().getBoolean("do_show_delete_comment") }

    override fun isMatchParentHeight() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument lists menu item ids to remove after inflating R.menu.comments_more.
        requireView().findViewById<ActionMoreView>(R.id.actionMoreView)
            .populateMenu(R.menu.comments_more, arrayListOf<Int>().also { actionsToDepopulate ->
                // deleteComment is hidden unless the flag asks to show it
                if (!doShowDeleteComment)
                actionsToDepopulate.add(R.id.deleteComment)
            })
        requireView().findViewById<ActionMoreView>(R.id.actionMoreView)
            .onMenuItemClickListener = {
                when (it) {
                    R.id.copy -> {
                        // Null text copies nothing but still reaches dismiss below.
                        commentText?.let { text ->
                            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                .setPrimaryClip(
                                    ClipData.newPlainText(
                                        getString(R.string.text_copied_to_clipboard),
                                        text
                                    )
                                )
                        }
                    }
                    R.id.deleteComment -> {
                        onDeleteListener?.invoke()
                    }
                }
                dismiss()
            }
    }
}
