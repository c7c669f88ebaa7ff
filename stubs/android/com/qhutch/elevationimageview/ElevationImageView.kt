// Stand-in for ElevationImageView (com.qhutch:elevationimageview, not served): an image view whose
// elevationDp raises the view by that many dp, so the platform draws its shadow, where the library
// drew a blurred copy of the image as the shadow.
package com.qhutch.elevationimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class ElevationImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var elevationDp: Float = 0f
        set(value) {
            field = value
            elevation = value * resources.displayMetrics.density
        }
}
