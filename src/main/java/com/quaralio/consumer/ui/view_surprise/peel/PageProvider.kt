/*
 * Supplies a one-page sticker to the curl view, drawing the top and back drawables into bitmaps
 * sized to the page. drawPage builds each bitmap on first use and caches it in a field, so later
 * calls reuse it. notifyAnimationEnd forwards to the constructor callback, which defaults to doing
 * nothing.
 */
package com.quaralio.consumer.ui.view_surprise.peel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import app.ui.widgets.curl.CurlPage
import com.quaralio.R
import com.quaralio.consumer.ui.view.curl.CurlView

class PageProvider(
    private val context: Context,
    private val onAnimationEnd: () -> Unit = DefaultAnimationEnd
) : CurlView.Provider {

    private var topBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null

    @DrawableRes
    private val topResId = R.drawable.ic_sticker_top

    @DrawableRes
    private val backResId = R.drawable.ic_sticker_back

    override fun getPageCount(): Int {
        return 1
    }

    override fun drawPage(page: CurlPage, width: Int, height: Int, index: Int) {
        // The cached bitmaps keep the size of the first call, so a later call with another width
        // or height still gets the old bitmaps.
        val topBitmapNotNull = topBitmap ?: createPageBitmap(width, height, topResId).also { topBitmap = it }
        val backBitmapNotNull = backBitmap ?: createPageBitmap(width, height, backResId).also { backBitmap = it }
        page.setPageBitmap(topBitmapNotNull, 1)
        page.setPageBitmap(backBitmapNotNull, 2)
    }

    override fun notifyAnimationEnd() {
        onAnimationEnd()
    }

    fun createPageBitmap(width: Int, height: Int, @DrawableRes resId: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val icon = context.resources.getDrawable(resId, null)
        icon.setBounds(0, 0, width, height)
        icon.draw(canvas)
        return bitmap
    }
}
