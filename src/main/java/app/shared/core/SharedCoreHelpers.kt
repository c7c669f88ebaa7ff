package app.shared.core

import androidx.lifecycle.MutableLiveData
import app.BindingAdapters
import app.data.response.TeamMemberResponse
import app.model2.GeoPoint
import app.profile.solterex2.SolterexUrlBuilder
import app.profile3.UserProfile
import app.sticker.response.PrizeResponse
import app.ui.bindings.AvatarColors
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem
import app.common.postValueThenClear as postThenClear

/*
 * Top-level helpers that screens of both halves import from app.shared.core.
 */

/** [duration] in milliseconds, scaled by [factor]. */
fun scaledDuration(duration: Long, factor: Double): Long = (duration * factor).toLong()

/** Posts [value] to [liveData], then clears it, so that an observer that comes later gets none. */
fun <T> postValueThenClear(liveData: MutableLiveData<T>, value: T) = liveData.postThenClear(value)

/**
 * A prize of the surprise-day collection, which plays its first media file; a prize without an id
 * or a media file is none (null).
 */
fun PrizeResponse.toPrizeCollectionItem(): DorvoRaPrizeCollectionItem? {
    val media = prizesMedia?.minByOrNull { it.position }?.attachment ?: return null
    return DorvoRaPrizeCollectionItem(
        id = id ?: return null,
        thumbnailUrl = media.fileThumbnailUrl ?: imageUrl.orEmpty(),
        videoUrl = media.fileUrl ?: return null,
        description = description.orEmpty(),
        providedBy = merchant.orEmpty(),
        providedByImageUrl = merchantImageUrl.orEmpty(),
        category = prizesCategory?.name.orEmpty()
    )
}

/** Another member's profile: its Solterex head as the avatar (empty without one), its place when it has one. */
fun TeamMemberResponse.toUserProfile() = UserProfile(
    id ?: 0L, full_name.orEmpty(), AvatarColors.initials(full_name), position, null, city, country,
    if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null,
    solterex?.let { SolterexUrlBuilder.buildUrl(BindingAdapters.toOptionsMap(it), "head", 0) }.orEmpty(),
    department, about, profile_image
)
