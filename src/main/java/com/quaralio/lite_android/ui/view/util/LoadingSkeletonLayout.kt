/*
 * Swaps a FrameLayout's visible children for a skeleton inflated from layoutId, and later swaps
 * them back. showSkeleton inflates or reuses the skeleton, records which children were visible,
 * adds the skeleton and fades those children out. hideSkeleton fades the skeleton out, removes it,
 * and fades the recorded children back in. The showing flag turns a repeated call into a no-op.
 * Fades run only once the layout has been laid out; before that, views switch instantly.
 * hidingSkeletons tracks skeletons that are still fading out, so that a quick re-show does not
 * treat them as content.
 */
package com.quaralio.lite_android.ui.view.util

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.StyleableIds
import app.ui.dismiss.ViewAnimationCanceller
import app.ui.dismiss.ViewAnimationCanceller2
import io.supercharge.shimmerlayout.ShimmerLayout

class LoadingSkeletonLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0){

    companion object {
        const val NO_ID: Int = 0
    }

    private var showing = false
    private var childrenToHide: List<View>? = null
    private var skeletonView: View? = null
    private val hidingSkeletons = mutableSetOf<View>()

    var layoutId = NO_ID
    var showOnAttach = false

    init {
        if (attrs != null) {
            // Index 0 of the styleable array supplies the skeleton layout resource and index 1 the
            // show-on-attach flag; the finally block recycles the TypedArray even if a read
            // throws.
            val a = context.obtainStyledAttributes(attrs, StyleableIds.tabAttrs, 0, 0)
            try {
                layoutId = a.getResourceId(0, NO_ID)
                showOnAttach = a.getBoolean(1, false)
            } finally {
                a.recycle()
            }
        }
    }

    fun showSkeleton(initSkeletonView: ((skeleton: View) -> Unit)? = null) {
        if (layoutId == NO_ID) {
            Log.e("LoadingSkeletonLayout", "layoutId is $NO_ID, nothing to inflate...")
            return
        }
        if (showing) return
        showing = true
        // Before the first layout pass nothing is on screen to animate, so visibility changes at
        // once.
        val animated = isLaidOut
        val skeleton: View = skeletonView ?: LayoutInflater.from(context).inflate(layoutId, this, false).also { skeleton ->
            if (skeleton !is ShimmerLayout) {
                Log.i("LoadingSkeletonLayout", "ShimmerLayout is not a root of skeletonLayoutId. No shimmering...")
            }
            skeletonView = skeleton
        }
        // Forgets skeletons that HideAndRemoveRunnable has already removed, because they are no
        // longer children of this layout.
        hidingSkeletons.retainAll { it.parent === this }
        // A previous skeleton that is still fading out is visible, but it is left out here or
        // hideSkeleton would reveal it again.
        childrenToHide = children.filter { it.visibility == VISIBLE && it !in hidingSkeletons }.toList()
        addView(skeleton)
        initSkeletonView?.invoke(skeleton)
        childrenToHide?.forEach { view ->
            val animator = view.animate()
            if (animated) {
                animator.alpha(0f)
                        .setDuration(500)
                        .withEndAction(HideRunnable(view))
                        .start()
            } else {
                view.visibility = GONE
            }
            // Cancel the animation right away if detached, otherwise once the view gets detached
            if (!view.isAttachedToWindow) {
                animator.cancel()
            } else {
                view.addOnAttachStateChangeListener(ViewAnimationCanceller2(view, animator))
            }
        }
        revealView(skeleton, animated)
    }

    fun hideSkeleton(onHidden: (() -> Unit)? = null) {
        if (!showing) return
        val skeleton = skeletonView ?: return
        val childrenToHide = childrenToHide ?: return

        showing = false
        val animated = isLaidOut
        val skeletonAnimator = skeleton.animate()
        if (animated) {
            hidingSkeletons.add(skeleton)
            skeletonAnimator.alpha(0f)
                .setDuration(500)
                .withEndAction(HideAndRemoveRunnable(skeleton, this@LoadingSkeletonLayout, skeleton, onHidden))
                .start()
        } else {
            skeleton.visibility = GONE
            removeView(skeleton)
            onHidden?.invoke()
        }
        // Cancel the animation right away if detached, otherwise once the skeleton gets detached
        if (!skeleton.isAttachedToWindow) {
            skeletonAnimator.cancel()
        } else {
            skeleton.addOnAttachStateChangeListener(ViewAnimationCanceller(skeleton, skeletonAnimator))
        }
        childrenToHide.forEach { revealView(it, animated) }

        // Clearing both fields makes the next showSkeleton inflate a new skeleton, while the old
        // one may still be fading out and stays listed in hidingSkeletons.
        this.childrenToHide = null
        this.skeletonView = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(showOnAttach) showSkeleton()
    }

    private fun revealView(view: View, animated: Boolean) {
        view.visibility = VISIBLE
        if (animated) {
            // Starts from transparent so that the fade runs from 0 to 1 over 500 ms; an unanimated
            // reveal keeps the view's current alpha.
            view.alpha = 0f
            view.animate()
                    .alpha(1f)
                    .setDuration(500)
                    .withEndAction(RevealRunnable(view))
                    .start()
        }
    }
}
