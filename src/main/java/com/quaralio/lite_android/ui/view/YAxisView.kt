/*
 * Shows either three or five images from URLs in the fixed slots one to five of an inflated
 * layout. With three URLs, images go to slots one, three and five, and slots two and four are
 * hidden; with five URLs, every slot is filled and shown.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.BindingAdapters.loadImage
import com.quaralio.R
import kotlinx.android.synthetic.main.lite_view_yaxis.view.*

class YAxisView(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet, 0) {

    init {
        inflate(context, R.layout.lite_view_yaxis, this)
    }

    fun setListOfUrls(images: MutableList<String>){
        // A list of any other size leaves all slots exactly as they were.
        when(images.size){
            3 -> {
                one.loadImage(images[0], 0)
                three.loadImage(images[1], 0)
                five.loadImage(images[2], 0)
                // INVISIBLE keeps the hidden slots' space, so slots one, three and five stay in
                // place.
                two.visibility = View.INVISIBLE
                four.visibility = View.INVISIBLE
            }
            5 -> {
                one.loadImage(images[0], 0)
                two.loadImage(images[1], 0)
                three.loadImage(images[2], 0)
                four.loadImage(images[3], 0)
                five.loadImage(images[4], 0)
                two.visibility = View.VISIBLE
                four.visibility = View.VISIBLE
            }
        }
    }
}
