package com.quaralio.lite_android.ui.view.core.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.model2.GeoPoint
import coil.load
import com.quaralio.R

/**
 * A profile's office on the profile screens: the address ([bindData]'s title and subtitle) over
 * the map, with the person's solterex where they sit. The map itself, a renderer, is a plain
 * placeholder here.
 */
class ProfileLocationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.lite_view_profile_location, this)
    }

    /** The solterex loads while [lifecycle] is started; without one, the marker stays hidden. */
    fun bindData(lifecycle: Lifecycle, title: String, subtitle: String, latLng: GeoPoint, solterexUrl: String?) {
        findViewById<TextView>(R.id.locationTitleTv).text = title
        findViewById<TextView>(R.id.locationSubtitleTv).text = subtitle
        val marker = findViewById<ImageView>(R.id.locationSolterexIv)
        marker.isVisible = !solterexUrl.isNullOrEmpty()
        if (!solterexUrl.isNullOrEmpty()) marker.load(solterexUrl) { lifecycle(lifecycle) }
    }
}
