/*
 * Wraps the privacy switch layout and gives its two icons click handlers, built with 0 for the
 * private icon, 1 for the public one, and this view.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.quaralio.R

import unnamed.PrivacySwitchClickListener

class PrivacySwitchView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    @JvmField
    var togglePrivacyListener: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.lite_view_privacy_switch, this)

        findViewById<ImageView>(R.id.ivPrivate).setOnClickListener(PrivacySwitchClickListener(0,
            this
        )
        )

        findViewById<ImageView>(R.id.ivPublic).setOnClickListener(PrivacySwitchClickListener(1,
            this
        )
        )
    }

    fun setListener(togglePrivacy: ((Boolean) -> Unit)?) {
        togglePrivacyListener = togglePrivacy
    }
}
