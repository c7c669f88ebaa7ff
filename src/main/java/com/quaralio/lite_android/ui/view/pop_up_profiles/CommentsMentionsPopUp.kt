/*
 * Full-width popup of fixed height that lists mention suggestions in a vertical RecyclerView,
 * using a MentionAdapter that is given onMentionSelected.
 */
package com.quaralio.lite_android.ui.view.pop_up_profiles

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.tabs.mention.MentionAdapter
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest

class CommentsMentionsPopUp(
        context: Context,
        private val onMentionSelected: (MentionSuggest)-> Unit
): PopupWindow() {

    /**
     * Created on first access, which happens in init when the list is wired, so later reads return
     * that same instance.
     */
    val adapter by lazy { MentionAdapter(onMentionSelected) }

    /**
     * Pixel size read from resources on first use, which happens in init.
     */
    private val popupHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.popup_profiles_comments_height) }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.lite_popup_comments_mentions, null)
        contentView = view

        width = WindowManager.LayoutParams.MATCH_PARENT
        height = popupHeight
        elevation = 0f
        // If the layout has no rvPofiles view, the ?. call skips setup and the list stays
        // unconfigured.
        view.findViewById<RecyclerView>(R.id.rvPofiles)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        view.findViewById<RecyclerView>(R.id.rvPofiles)?.apply {
            adapter = this@CommentsMentionsPopUp.adapter
        }

        // With no background and zero elevation, the popup draws no backdrop or shadow of its own,
        // so only the inflated layout shows.
        setBackgroundDrawable(null)
    }
}
