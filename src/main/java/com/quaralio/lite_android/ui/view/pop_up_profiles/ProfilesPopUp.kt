/*
 * Wrap-content popup with a white background and a shadow that lists mention suggestions in a
 * vertical RecyclerView, using a CreatePostMentionAdapter that is given onMentionSelected.
 */
package com.quaralio.lite_android.ui.view.pop_up_profiles

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.tabs.mention.CreatePostMentionAdapter
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest

class ProfilesPopUp(
    context: Context,
    private val onMentionSelected: (MentionSuggest)-> Unit
): PopupWindow() {

    /**
     * Holds the Lazy itself rather than the adapter, so callers must read adapter.value; the first
     * read happens in init.
     */
    val adapter = lazy { CreatePostMentionAdapter(onMentionSelected) }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.lite_popup_profiles, null)
        contentView = view

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // The white drawable gives the popup an opaque backdrop, and elevation 15 casts a shadow
        // around it.
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = 15f
        // If the layout has no rvPofiles view, the ?. call skips setup and the list stays
        // unconfigured.
        view.findViewById<RecyclerView>(R.id.rvPofiles)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        view.findViewById<RecyclerView>(R.id.rvPofiles)?.apply {
            adapter = this@ProfilesPopUp.adapter.value
        }
    }
}
