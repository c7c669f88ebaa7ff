/*
 * A container that inflates explore_view and exposes nullable slots for a music view, a hash-tag
 * view and a listener; nothing in this class reads or fills them.
 */
package com.quaralio.consumer.ui.view.explore_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.flags.CompositeFlagListener
import com.quaralio.R

class ExploreView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        inflate(context, R.layout.explore_view, this)
    }

    var musicView: ExploreMusicView? = null
    var hashTagView: ExploreHashTagView? = null
    var exploreViewListener: CompositeFlagListener? = null
}
