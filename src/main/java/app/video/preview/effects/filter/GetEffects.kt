package app.video.preview.effects.filter

import app.effect.surprise.CustomFilterFactory
import app.effect.surprise.FilterFactory
import app.effect.surprise.SurpriseEffect
import app.video.preview.effects.item.VideoEffectItem
import com.otaliastudios.cameraview.filter.Filters
import com.quaralio.consumer.ui.video.preview.effect_picker.data.filters.CustomFilters

/**
 * The camera effects the app config enables, in config order, none selected. Each key names a
 * CameraView filter or one of the app's own (case ignored); other keys are left out.
 */
suspend fun EffectsModerationHolder.getEffects(): List<VideoEffectItem> {
    val configs = moderation.getConfig().data?.effects.orEmpty()
    return configs.filter { it.isEnabled }.mapNotNull { config ->
        val key = config.key ?: return@mapNotNull null
        val factory = Filters.values().firstOrNull { it.name.equals(key, true) }?.let(::FilterFactory)
            ?: CustomFilters.values().firstOrNull { it.name.equals(key, true) }?.let(::CustomFilterFactory)
            ?: return@mapNotNull null
        SurpriseEffect(config.id, key, factory)
    }.mapIndexed { index, effect ->
        VideoEffectItem(effect.id, index + 1, effect.getNormalizedName(), false, effect)
    }
}
