/*
 * Wraps a layout that holds a song image and loads a remote picture into it, cropped to a circle,
 * through Coil.
 */
package com.quaralio.consumer.ui.view.music

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

class MusicDiscView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_music_disc, this)
    }

    fun setImage(imageUrl: String) {
        val songImage = findViewById<AppCompatImageView>(R.id.songImage)
        // Queues loading of the image at imageUrl into the song image view
        val imageLoader = Coil.imageLoader(songImage.context)
        val requestBuilder = ImageRequest.Builder(songImage.context)
        requestBuilder.data(imageUrl)
        // Targeting the view makes Coil draw the loaded result straight into it.
        requestBuilder.target(songImage)
        requestBuilder.transformations(CircleCropTransformation())
        // The request runs asynchronously, so the image view changes when loading finishes, not
        // before setImage returns.
        imageLoader.enqueue(requestBuilder.build())
    }
}
