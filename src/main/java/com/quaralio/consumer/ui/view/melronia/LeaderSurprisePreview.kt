package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R

/**
 * A leaderboard entry's surprise preview (surprisePreviewIv) with its place (leaderRankIv) on top;
 * the leaderboard adapter fills both.
 */
class LeaderSurprisePreview(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.view_leader_surprise_preview, this)
    }
}
