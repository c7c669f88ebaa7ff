package app.draft

import app.surprise.price.PrizeSelector
import app.surprise.price.ReceiverData
import com.quaralio.R
import com.quaralio.consumer.io.model.MentionModel
import com.quaralio.consumer.ui.video.record.EffectData

/**
 * The send settings of a draft, stored in surprise_draft under the draft's id. The fields are
 * plain JVM fields because the Room DAO reads and writes them directly.
 */
data class SurpriseDraft(
    @JvmField val id: String,
    @JvmField val recordSessionId: String? = null,
    @JvmField val videoUri: String,
    @JvmField val coverUri: String = "",
    @JvmField val framePosition: Long = 0L,
    @JvmField val message: String = "",
    // The title string of the chosen audience (WhoCanViewViewModel.MODES), which the customize
    // screen shows: private, the share type a draft is sent with until another is picked.
    @JvmField val privateMode: Int = R.string.private_string,
    @JvmField val canComment: Boolean = true,
    @JvmField val saveToDevice: Boolean = false,
    @JvmField val shareProvider: String = "",
    @JvmField val receiverData: ReceiverData = ReceiverData(),
    @JvmField val prizeSelector: PrizeSelector = PrizeSelector(),
    @JvmField val couponCode: String = "",
    @JvmField val paymentToken: String? = null,
    @JvmField val isProcessing: Boolean = false,
    @JvmField val isForYouPage: Boolean = false,
    @JvmField val forwardVideoId: Int = 0,
    @JvmField val videoSenderId: Int = 0,
    @JvmField val useVideoId: Int = 0,
    @JvmField val mentions: List<MentionModel>? = null,
    @JvmField val applyMusic: Boolean = false,
    @JvmField val songData: SongDraftInfo = SongDraftInfo("", "", "", "", "", 0L, 0L, 0L, 0f, null),
    @JvmField val isPremium: Boolean = false,
    @JvmField val videoVolume: Float = 1f,
    @JvmField val effectData: List<EffectData> = emptyList()
) {
    /** A draft without the premium prize is sent free (the resend banner titles it so). */
    val isPrizeValid: Boolean
        get() = !isPremium

    companion object {
        /** A new draft for the recorded video, every other setting at its default. */
        @JvmStatic
        fun create(id: String, videoUri: String) = SurpriseDraft(id = id, videoUri = videoUri)
    }
}
