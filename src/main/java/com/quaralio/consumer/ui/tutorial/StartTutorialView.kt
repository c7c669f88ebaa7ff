/*
 * Chains two child tutorials in one inflated layout: when the video tutorial finishes, it is
 * hidden and its player released, PlayerRegistry.resumeAll is called, the feed tutorial is shown
 * and completion is reported, while dismissing the feed tutorial hides this whole view.
 */
package com.quaralio.consumer.ui.tutorial

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.feature.common.PlayerRegistry
import app.media.gone
import com.quaralio.R

/**
 * A view that runs the tutorial flow: a video tutorial followed by a feed tutorial.
 */
class StartTutorialView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    var onTutorialCompleteListener: (() -> Unit)? = null
    var onSwitchToWorkListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_tutorial, this)
        findViewById<VideoTutorialView>(R.id.videoTutorial).run {
            // Inside run, a plain findViewById would search the video view's children, so the
            // lookup is qualified with this@StartTutorialView.
            tutorialListener = {
                this@StartTutorialView.findViewById<VideoTutorialView>(R.id.videoTutorial).run {
                    gone()
                    releasePlayer()
                }

                PlayerRegistry.resumeAll()

                this@StartTutorialView.findViewById<FeedTutorialView>(R.id.feedTutorial).showTutorial()

                onTutorialCompleteListener?.invoke()
            }
            // Switching to work reports through onSwitchToWorkListener, then hides this view
            // without showing the feed tutorial.
            toWorkSwitchListener = {
                onSwitchToWorkListener?.invoke()
                this@StartTutorialView.gone()
            }
        }

        findViewById<FeedTutorialView>(R.id.feedTutorial).run {
            tutorialListener = {
                this@StartTutorialView.gone()
            }
        }
    }
}
