/*
 * Extension helpers for views and bottom sheet fragments: resource lookups, dp-to-pixel
 * conversion, visibility toggles, screen bounds, rendering a view into a centered square bitmap
 * and reflective menu creation. setupFullScreenBottomSheet makes a sheet fill the display below a
 * top margin and hides it instead of letting it collapse. The final group consists of aliases that
 * delegate to the earlier helpers. JvmName sets the class name Java callers use for these
 * functions.
 */
@file:JvmName("ViewExtensionsKt")

package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaralio.R
import kotlin.math.max

//================================================================================
// View extensions functions
//================================================================================

fun View.getDrawable(@DrawableRes drawableId: Int): Drawable? = AppCompatResources.getDrawable(context, drawableId)
fun View.getString(@StringRes stringId: Int) = resources.getString(stringId)
fun View.getColor(@ColorRes colorId: Int) = context.getColor(colorId)

/**
 * Both conversions delegate to the app.common helpers, passing this view's context.
 */
fun View.dpToPx(dp: Float) = app.common.dpToPx(context, dp)
fun View.dpToPxF(dp: Float) = app.common.dpToPxFloat(context, dp)

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

val View.isVisible: Boolean
    get() {
        return visibility == View.VISIBLE
    }

/**
 * Passing false uses GONE, which frees the layout space; setInvisibility below uses INVISIBLE,
 * which keeps it.
 */
fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setInvisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setPadding(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

/**
 * Creates a new [Menu] instance through reflection.
 */
fun View.newMenuInstance(): Menu? = try {
    // The MenuBuilder constructor is reached by reflection. Any failure is printed and yields
    // null, so callers must handle a null Menu.
    MenuBuilder::class.java
        .getDeclaredConstructor(Context::class.java)
        .newInstance(context) as Menu
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun View.getRect(): Rect {
    val locations = IntArray(2)
    val rect = Rect()
    getDrawingRect(rect)
    getLocationOnScreen(locations)
    // getDrawingRect gives local coordinates that include scroll, and the offset moves them to
    // screen space. A 100×50 view at screen (20, 300) with no scroll gives Rect(20, 300, 120,
    // 350).
    rect.offset(locations[0], locations[1])
    return rect
}

fun View.getSquareBitmapFromView(): Bitmap {
    // UNSPECIFIED specs let the view take its natural size; the layout call then replaces any
    // earlier bounds, keeping the current left and top.
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(left, top, left + measuredWidth, top + measuredHeight)
    val squareBitmapSize = max(measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(squareBitmapSize, squareBitmapSize, Bitmap.Config.ARGB_8888)
    // Centers the content in the square; a 200×100 view gives a 200 px square with xOffset 0 and
    // yOffset 50.
    val xOffset = ((squareBitmapSize - measuredWidth) / 2).toFloat()
    val yOffset = ((squareBitmapSize - measuredHeight) / 2).toFloat()
    val canvas = Canvas(bitmap)
    val saveCount = canvas.save()
    canvas.translate(xOffset, yOffset)
    try {
        draw(canvas)
    } finally {
        // Restoring in finally undoes the translate even if draw throws.
        canvas.restoreToCount(saveCount)
    }
    return bitmap
}

/**
 * Resize bottom sheet.
 */
fun BottomSheetDialogFragment.setupFullScreenBottomSheet(
    bottomSheetDialog: BottomSheetDialog
): BottomSheetBehavior<*> {
    // The cast throws if the dialog has no design_bottom_sheet view yet, so this must run once the
    // sheet exists.
    val bottomSheet = bottomSheetDialog
        .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

    bottomSheet.setBackgroundResource(R.drawable.rounded_top_corners_bottom_sheet)
    this.activity?.let {
        bottomSheet.layoutParams.apply {
            val displayMetrics = DisplayMetrics()
            val windowManager = it.windowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The height is the display height minus the top margin dimension; for example, 2400
            // px minus 96 gives 2304. Reassigning layoutParams makes the view lay out again. With
            // no activity, the height is left unchanged.
            height =
                displayMetrics.heightPixels - bottomSheet.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_top_margin)
            bottomSheet.layoutParams = bottomSheet.layoutParams
        }
    }

    val behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.skipCollapsed = true

    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A collapse or half-expand becomes a hide, so together with skipCollapsed the sheet
            // is either fully expanded or hidden.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // You can use this method to listen for slide events if needed
        }
    }

    // Adds the callback once; an already added one is left as it is.
    behavior.addBottomSheetCallback(bottomSheetCallback)

    // Opens the sheet fully; the caller gets the behavior back to adjust it further.
    behavior.state = BottomSheetBehavior.STATE_EXPANDED

    return behavior
}

// The names the callers use for the helpers above.

fun View.string(@StringRes stringId: Int) = getString(stringId)

fun View.visibility(visible: Boolean) = setVisibility(visible)

fun View.show() = visible()

/**
 * Hides with GONE, not INVISIBLE.
 */
fun View.hide() = gone()
