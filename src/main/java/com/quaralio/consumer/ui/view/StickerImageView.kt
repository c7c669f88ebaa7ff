/*
 * Inflates a layout holding a large elevated icon, a small circular icon and a discount container,
 * and sets them up from XML attributes. After construction, the public methods look up the child
 * views by id on each call and change their images, visibility, opacity or background. The two URL
 * loaders pass the image to Coil and return its Disposable so callers can cancel the request.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.setVisibility
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.qhutch.elevationimageview.ElevationImageView
import com.quaralio.R

class StickerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Looked up on every access rather than cached.
     */
    val discountText: TextView
        get() = findViewById(R.id.discountText)

    init {
        // Must come first, because every findViewById below depends on the inflated children.
        View.inflate(context, R.layout.view_sticker_image, this)
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs, R.styleable.StickerImageView,
                0, 0
            ).apply {

                try {
                    // Indexes are positions in the StickerImageView styleable array. A resource id
                    // of 0 means the attribute is absent, so the layout's own image stays.
                    val smallIconResource = getResourceId(5, 0)
                    if (smallIconResource != 0) {
                        findViewById<CircleOutlineImageView>(R.id.ivIconSmall).setImageResource(smallIconResource)
                    }

                    val largeIconResource = getResourceId(2, 0)
                    if (largeIconResource != 0) {
                        findViewById<ElevationImageView>(R.id.ivIconLarge).setImageResource(largeIconResource)
                    }

                    // The small icon stays visible unless the attribute turns it off.
                    val isSmallIconVisible = getBoolean(3, true)
                    findViewById<CircleOutlineImageView>(R.id.ivIconSmall).setVisibility(isSmallIconVisible)

                    // Zero padding or elevation counts as unset and leaves the layout values
                    // alone; a padding of 6.7px is truncated to 6px.
                    val largeIconPadding = getDimension(0, 0f)
                    if (largeIconPadding != 0f) {
                        val padding = largeIconPadding.toInt()
                        findViewById<ElevationImageView>(R.id.ivIconLarge).setPadding(padding, padding, padding, padding)
                    }

                    val elevation = getDimension(1, 0f)
                    if (elevation != 0f) {
                        findViewById<ElevationImageView>(R.id.ivIconLarge).elevationDp = elevation
                    }

                    // The discount container stays hidden unless the attribute turns it on.
                    val isDiscountContainerVisible = getBoolean(4, false)
                    setDiscountContainerVisibility(isDiscountContainerVisible)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Only the large icon request disables hardware bitmaps; loadSmallIcon leaves Coil's default.
     */
    fun loadLargeIcon(url: String): Disposable {
        val imageView = findViewById<ElevationImageView>(R.id.ivIconLarge)
        val context = imageView.context
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .allowHardware(false)
            .build()
        // The returned Disposable lets the caller cancel or check the request, for example when
        // the view is rebound.
        return imageLoader.enqueue(request)
    }
    
    fun loadSmallIcon(url: String): Disposable {
        val imageView = findViewById<CircleOutlineImageView>(R.id.ivIconSmall)
        val context = imageView.context
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .build()
        return imageLoader.enqueue(request)
    }

    fun setSmallIconResource(resId: Int){
        findViewById<CircleOutlineImageView>(R.id.ivIconSmall).setImageResource(resId)
    }

    fun setActive(active: Boolean){
        // Inactive dims the large icon to 15% opacity and hides the small icon; active restores
        // full opacity and shows it.
        findViewById<ElevationImageView>(R.id.ivIconLarge).alpha = if (active) 1.0f else 0.15f
        findViewById<CircleOutlineImageView>(R.id.ivIconSmall).setVisibility(active)
    }

    fun setDiscountContainerVisibility(visible: Boolean){
        findViewById<ConstraintLayout>(R.id.discountContainer).setVisibility(visible)
    }

    fun setSmallIconBackground(res: Int){
        findViewById<CircleOutlineImageView>(R.id.ivIconSmall).setBackgroundResource(res)
    }

    fun setSmallIconVisibility(visible: Boolean){
        findViewById<CircleOutlineImageView>(R.id.ivIconSmall).setVisibility(visible)
    }
}
