/*
 * Extension helpers for Android views and RecyclerViews covering visibility, property and XML
 * animations, window insets, keyboard hiding, click listeners, text formatting and scroll
 * position. The two scroll-end functions wrap a scroll listener in a callbackFlow. The listener is
 * added when collection starts, removed when collection ends, and its signals are debounced. The
 * insets helper records the target's padding before registering its listener. It then either
 * requests insets at once or defers that to an attach-state listener.
 */
@file:JvmName("ViewExtKt")

package app.ui.bindings

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.animation.FrameListener
import app.BindingAdapters.dpToPx
import com.quaralio.lite_android.utils.SnapOnScrollListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

/**
 * The property animator starts by itself on the next frame, so no start() call is needed.
 */
fun View.animateAlpha(alpha: Float, duration: Long = 100) {
    animate().alpha(alpha).setDuration(duration)
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    onSnapPositionChangeListener: FrameListener,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL
) {
    snapHelper.attachToRecyclerView(this)
    // The listener is built from the same helper that was just attached, so the helper and the
    // listener work on one RecyclerView.
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

fun View.doOnApplyWindowInsets(
    targetView: View,
    block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
) {
    // Padding is captured once, at call time. Later padding changes on targetView are not
    // reflected in this Rect.
    val initialPadding = Rect(targetView.paddingLeft, targetView.paddingTop, targetView.paddingRight, targetView.paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(block, targetView, initialPadding))
    // A detached view cannot receive insets yet, so the request is handed to InsetsRequestListener
    // until the view is attached.
    if (isAttachedToWindow) requestApplyInsets() else addOnAttachStateChangeListener(InsetsRequestListener())
}

fun RecyclerView.gridLayoutScrollEndFlow(
    debounceMillis: Long = 100L,
    scrollFraction: Float = 1.0f
): Flow<Unit> {
    return callbackFlow {
        // Emits when the last visible item reaches the given fraction of the list
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
                // Example: with 20 items and fraction 0.8 the threshold is 16 - 1 = 15, so any
                // scroll showing position 15 or later sends a signal. With an empty list the
                // threshold is -1, which RecyclerView.NO_POSITION (-1) meets.
                if (manager.findLastVisibleItemPosition() >= (manager.itemCount * scrollFraction).toInt() - 1) trySend(Unit)
            }
        }
        addOnScrollListener(listener)
        // This suspends the producer until the collector cancels, then detaches the listener so
        // the RecyclerView does not keep it.
        awaitClose { removeOnScrollListener(listener) }
    }.debounce(debounceMillis)
}

fun View.htmlFormat(@StringRes resId: Int, vararg args: Any): CharSequence {
    // Arguments are substituted before HTML parsing, so markup inside an argument is parsed as
    // HTML too.
    return Html.fromHtml(String.format(resources.getString(resId), *args), Html.FROM_HTML_MODE_COMPACT)
}

fun RecyclerView.linearLayoutScrollEndFlow(
    debounceMillis: Long = 100L,
    scrollFraction: Float = 1.0f
): Flow<Unit> {
    return callbackFlow {
        // Emits when the last visible item reaches the given fraction of the list
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // GridLayoutManager extends LinearLayoutManager, so this cast also succeeds for
                // grid layouts.
                if (manager.findLastVisibleItemPosition() >= (manager.itemCount * scrollFraction).toInt() - 1) trySend(Unit)
            }
        }
        addOnScrollListener(listener)
        awaitClose { removeOnScrollListener(listener) }
    }.debounce(debounceMillis)
}

fun View.runScaleAnimation(duration: Long, scaleFrom: Float, scaleTo: Float, onEnd: () -> Unit = {}) {
    val animatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@runScaleAnimation, View.SCALE_X, scaleFrom, scaleTo),
            ObjectAnimator.ofFloat(this@runScaleAnimation, View.SCALE_Y, scaleFrom, scaleTo)
        )
        this.duration = duration
    }
    animatorSet.addListener(CallbackAnimatorListener(this, scaleFrom, scaleTo, duration, onEnd))
    animatorSet.start()
}

fun RecyclerView.centerHorizontalItems(@DimenRes dimenId: Int, margin: Int) {
    val content = context
    val itemBreadth = content.resources.getDimension(dimenId)
    val display = content.resources.displayMetrics
    // This uses the display width, not the RecyclerView width. Example: width 1080, margin 16,
    // item 200 gives 524 - 100 = 424 px on each side.
    val padding = ((display.widthPixels - 2 * margin) / 2f).toInt() - (itemBreadth / 2f).toInt()
    setPadding(padding, 0, padding, 0)
    // Without this, items scrolled into the padding area would be clipped.
    clipToPadding = false
}

/**
 * The renamed JVM method avoids a clash with the extension above, which compiles to the same
 * static signature.
 */
@JvmName("centerHorizontalItemsOf")
fun centerHorizontalItems(recyclerView: RecyclerView, @DimenRes dimenId: Int, margin: Int) =
    recyclerView.centerHorizontalItems(dimenId, margin)

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // The receiver view supplies both the listener and the initial padding.
    doOnApplyWindowInsets(this, block)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun RecyclerView.fastSmoothScrollToTop(threshold: Int = 10) {
    val lmgr = layoutManager as? LinearLayoutManager
    // Example: if the first visible position is 50 and the threshold is 10, the list jumps to 10
    // and then animates only ten items. Layout managers that are not linear skip the jump.
    if (lmgr != null && lmgr.findFirstVisibleItemPosition() > threshold) scrollToPosition(threshold)
    smoothScrollToPosition(0)
}

fun View.getVisibleHeightPercentage(): Int {
    val visibleRect = Rect()
    val visible = getLocalVisibleRect(visibleRect)
    // Example: 150 px visible of a 600 px measured height gives 25.
    val heightPercentage = ((visibleRect.height().toDouble()) / measuredHeight) * 100
    return if (visible) heightPercentage.toInt() else 0
}

fun View.hideKeyboard() {
    // The root view's window token identifies the window whose keyboard is hidden.
    rootView?.let { v -> (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0) }
}

fun WindowInsetsCompat.isKeyboardInset(context: Context): Boolean {
    // A bottom inset taller than 100 dp, converted by dpToPx, counts as a keyboard, so shorter
    // bars do not.
    return systemWindowInsets.bottom > dpToPx(context, 100f)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun TextView.setUpSpannableText(createSpannable: () -> SpannableString) {
    // Clickable spans only react to taps when the TextView has a LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
    setText(createSpannable(), TextView.BufferType.SPANNABLE)
}

fun TextView.setTextColorRes(@ColorRes colorId: Int) {
    setTextColor(context.getColor(colorId))
}

fun RecyclerView.ViewHolder.onClick(view: View, perform: (Int) -> Unit) =
    view.setOnClickListener(app.ui.bindings.ViewHolderClickListener(this, perform))

fun View.onDebouncedClick(
    intervalMillis: Long = 600,
    onPreClick: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    setOnClickListener(
        DebouncedClickListener(
            onPreClick,
            if (intervalMillis < 0) 0L else intervalMillis,
            onClick
        )
    )
}

fun View.startXmlAnimation(
    @AnimRes animResId: Int,
    onEnd: () -> Unit,
) {
    val animation = AnimationUtils.loadAnimation(context, animResId).apply {
        setAnimationListener(app.ui.bindings.CallbackAnimationListener(onEnd))
    }
    startAnimation(animation)
}

fun View.shake() {
    val shakeAnim = ObjectAnimator.ofFloat(
        this, "translationX",
        0f, 25f, -25f, 21f, -21f, 15f, -15f, 6f, -6f, 0f,
    ).apply {
        // One accelerate curve spans the whole 400 ms sequence, so later swings pass faster.
        interpolator = android.view.animation.AccelerateInterpolator()
        duration = 400
    }
    shakeAnim.start()
}
