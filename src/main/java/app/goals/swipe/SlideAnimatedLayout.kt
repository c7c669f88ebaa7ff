package app.goals.swipe

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding

/**
 * A relative layout that:
 * - accepts a slide offset. The views won't have its position updated until animateIn is called.
 * - animates the views in.
 */
@SuppressLint("ViewConstructor")
class SlideAnimatedLayout @JvmOverloads internal constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  @JvmField var hasAnimated = false
  // Whether the row is swiped open (its right buttons showing)
  @JvmField var isClickable = false
  @JvmField var slideOffset = 0f
  lateinit var binding: ViewDataBinding
  @JvmField var contentView: View? = null
  @JvmField var titleView: View? = null
  @JvmField val helper = SwipeOverlayView(this, context, context)
  var onClick: (() -> Unit)? = null

  var bindingInProgress = false

  @JvmOverloads
  fun animateIn(animationDuration: Long = 150) {
    // Later calls do nothing while hasAnimated is true, even if slideOffset has changed.
    if (hasAnimated) return
    hasAnimated = true

    @Suppress("ktlint:standard:property-naming")
    val SWIPE_COMPLETE_DELAY = animationDuration

    contentView?.animate()?.apply {
      duration = animationDuration
      // translationXBy adds to the current translation. An offset of -120f moves the view 120 px
      // left of where it is now.
      translationXBy(slideOffset)
      start()
    }

    titleView?.animate()?.apply {
      duration = animationDuration
      translationXBy(slideOffset)
      // Only the title carries the end action. Both views share one duration, so it runs once both
      // slides finish.
      withEndAction(ClearSwipeFlagsRunnable(this@SlideAnimatedLayout, SWIPE_COMPLETE_DELAY))
      start()
    }
  }
}
