/*
 * Loading overlay that inflates its own layout and, when created from XML, starts animating unless
 * its first styleable attribute is false. startAnimation shows the view and installs a new
 * repeating drawable on the loader ImageView. stopAnimation hides the view, stops that drawable
 * and clears it. Child views are looked up through a lazily created id-to-view cache.
 */
package com.quaralio.lite_android.commonToMainProject

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.quaralio.R

import app.animation.AnimationFactory
import app.ui.bindings.gone
import app.ui.bindings.visible
import app.common.startDrawableAnimation

import java.util.HashMap

/**
 * Surprise loading view with animation
 */
class SurpriseLoader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
  /**
   * Created on the first getCachedView call.
   */
  private var viewCache: HashMap<Int, View?>? = null

  init {
    View.inflate(context, R.layout.lite_view_surprise_loader, this)
    val attrIds = R.styleable.SurpriseLoader
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(attrs, attrIds, 0, 0)
      try {
        // Index 0 of the SurpriseLoader attributes, defaulting to true when absent; views built
        // without attrs never start here.
        if (typedArray.getBoolean(0,
                true
            )
        ) {
          startAnimation()
        }
      } finally {
        // Recycled in finally so the TypedArray is returned even if starting throws.
        typedArray.recycle()
      }
    }
  }

  /**
   * Returns the view with the given id, caching the [findViewById] result
   */
  fun getCachedView(@IdRes resource: Int): View? {
    val localCache = viewCache.let {
      if (it == null) {
        viewCache = HashMap()
        viewCache!!
      } else {
        it
      }
    }
    // A missing view is stored as null and therefore searched for again on the next call.
    return localCache[resource].let {
      if (it == null) {
        findViewById<View>(resource).apply {
          localCache[resource] = this
        }
      } else {
        it
      }
    }
  }

  fun stopAnimation() {
    gone()
    (getCachedView(R.id.loader) as ImageView).drawable.let {
      // Only an AnimationDrawable can be stopped; the image is then cleared to drop the drawable.
      if (it is AnimationDrawable) {
        it.stop()
      }
    }
    (getCachedView(R.id.loader) as ImageView).setImageDrawable(null)
  }

  fun startAnimation() {
    visible()
    with((getCachedView(R.id.loader) as ImageView)) {
      setImageDrawable(
          AnimationFactory.createRepeatingAnimation(context)
      )
      startDrawableAnimation()
    }
  }
}
