package com.quaralio.consumer.ui.video.preview.effect_picker.data.filters

import app.effect.surprise.ClipEffectFilter
import app.effect.surprise.FlipVerticalFilter
import app.effect.surprise.PixelateFilter
import app.effect.surprise.StripesEdgeFilter
import app.effect.surprise.WaveFilter
import com.otaliastudios.cameraview.filter.Filter

/**
 * The app's own camera filters, next to CameraView's Filters; an effect key names one of either.
 */
enum class CustomFilters(@JvmField val filterClass: Class<out Filter>) {
    PIXELATE(PixelateFilter::class.java),
    WAVE(WaveFilter::class.java),
    STRIPES_EDGE(StripesEdgeFilter::class.java),
    FLIP_VERTICAL(FlipVerticalFilter::class.java),
    CLIP(ClipEffectFilter::class.java),
}
