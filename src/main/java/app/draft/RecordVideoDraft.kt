package app.draft

import app.video.clip.VideoClip
import app.video.preview.StickerMetaData
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.video.record.EffectData

/**
 * Holds every setting of a recorded video draft. All 21 fields take part in equals, hashCode and
 * toString in declaration order; the three lists compare element by element.
 */
data class RecordVideoDraft(
    @JvmField val id: String,
    @JvmField val recordSessionId: String?,
    @JvmField val mergedVideoPath: String?,
    @JvmField val maxTime: Long,
    @JvmField val isFront: Boolean,
    @JvmField val videoClips: List<VideoClip>,
    @JvmField val stickersInfo: List<StickerMetaData>,
    @JvmField val finalVideoPath: String?,
    @JvmField val userIconUrl: String?,
    @JvmField val userFullName: String?,
    @JvmField val userInitials: String?,
    @JvmField val surpriseId: Int?,
    @JvmField val shareType: ShareType,
    @JvmField val isProcessing: Boolean,
    @JvmField val videoCover: String?,
    @JvmField val useVideoId: Int,
    @JvmField val applyMusic: Boolean,
    @JvmField val soundDraftInfo: SongDraftInfo,
    @JvmField val videoVolume: Float,
    @JvmField val hashtag: String?,
    @JvmField val effectData: List<EffectData>
)
