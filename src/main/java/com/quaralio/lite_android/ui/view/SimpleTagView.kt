/*
 * Shows a wrapping flow of hashtag chips, rebuilding them from scratch on every setHashtags call.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import app.core.common.toPx as dp
import app.drawableOf as getDrawableCompat
import app.ui.bindings.setTextColorRes
import com.google.android.flexbox.FlexboxLayout
import com.quaralio.R

class SimpleTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FlexboxLayout(context, attrs, 0) {

    /**
     * A null list leaves the view empty; each hashtag becomes a centered TextView with a chip
     * background and text color.
     */
    fun setHashtags(hashtags: List<String>?) {
        removeAllViews()
        if (hashtags == null) {
            return
        }
        hashtags.forEach { hashtag ->
            val hashtagView = TextView(context)
            hashtagView.setPadding(
                8.dp(),
                4.dp(),
                8.dp(),
                4.dp()
            )
            hashtagView.text = hashtag
            hashtagView.background = context.getDrawableCompat(R.drawable.lite_bg_hashtag)
            hashtagView.gravity = Gravity.CENTER
            hashtagView.setTextColorRes(R.color.text)
            addView(hashtagView)
            // The cast works only after addView, which gives the child Flexbox layout params; the
            // 3dp margins then space the chips apart.
            val p = hashtagView.layoutParams as LayoutParams
            p.setMargins(
                3.dp(),
                3.dp(),
                3.dp(),
                3.dp()
            )
            hashtagView.layoutParams = p
        }
    }

}
