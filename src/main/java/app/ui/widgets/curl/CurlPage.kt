package app.ui.widgets.curl

import android.graphics.Bitmap

/**
 * One page of the page-curl view (a plain stand-in for the OpenGL page-curl renderer): the
 * bitmaps its provider draws for the front and the back of the page.
 */
class CurlPage {
    var front: Bitmap? = null
        private set
    var back: Bitmap? = null
        private set

    /** side: 1 the front, 2 the back, 3 both. */
    fun setPageBitmap(bitmap: Bitmap, side: Int) {
        if (side and SIDE_FRONT != 0) front = bitmap
        if (side and SIDE_BACK != 0) back = bitmap
    }

    companion object {
        const val SIDE_FRONT = 1
        const val SIDE_BACK = 2
    }
}
