package com.quaralio.consumer.ui.tutorial

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.R

/**
 * The first step of the start tutorial: the tutorial video, with a way on to the feed tutorial and
 * a switch to the work app. The first commit ships no tutorial clip, so the player stays empty and
 * "Next" ends the step; a clip that plays to its end ends it too.
 */
class VideoTutorialView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    var tutorialListener: (() -> Unit)? = null
    var toWorkSwitchListener: (() -> Unit)? = null

    private var player: SimpleExoPlayer? = null

    init {
        inflate(context, R.layout.view_video_tutorial, this)
        findViewById<android.view.View>(R.id.tutorialNext).setOnClickListener { tutorialListener?.invoke() }
        findViewById<android.view.View>(R.id.tutorialSwitchToWork).setOnClickListener { toWorkSwitchListener?.invoke() }
    }

    fun preparePlayer() {
        player = SimpleExoPlayer.Builder(context).build().also {
            findViewById<PlayerView>(R.id.tutorialPlayer).player = it
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // An empty player ends as it is prepared: only a clip's end ends the step.
                    if (state == Player.STATE_ENDED && it.mediaItemCount > 0) tutorialListener?.invoke()
                }
            })
            it.playWhenReady = true
            it.prepare()
        }
    }

    fun releasePlayer() {
        findViewById<PlayerView>(R.id.tutorialPlayer).player = null
        player?.release()
        player = null
    }
}
