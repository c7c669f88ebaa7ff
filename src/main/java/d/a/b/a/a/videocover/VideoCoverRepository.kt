/*
 * Declares what the video-cover step needs from its data layer: the draft and its saved upload
 * state, the cover and gift lists, a price for the chosen prize, and publishing the draft as a
 * feed instance to a receiver.
 */
package d.a.b.a.a.videocover

import app.catalog.remote.model.CalculationPrizeValue
import app.draft.DraftWithData
import app.draft.SurpriseDraft
import app.prize.options.PrizeOption
import app.surprise.price.ReceiverData
import app.surprise.price.SelectedPriceData
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * The draft being sent, chosen with selectCover before any other call. Only selectCover and
 * observeState are plain calls; the others suspend.
 */
interface VideoCoverRepository {
    /**
     * The result is an OkHttp response body, which keeps its connection open until the caller
     * closes it.
     */
    suspend fun fetchDraft(id: String): ResponseBody

    /**
     * Null when there is no cover to return.
     */
    suspend fun getCurrentCover(): DraftWithData?

    suspend fun getUploadState(): SurpriseDraft?

    suspend fun loadCovers(): List<DraftWithData>

    suspend fun loadCoverItems(index: Int): List<VideoCoverListItem>

    suspend fun loadGiftGroups(): List<PrizeOption>

    suspend fun measureDuration(value: Float): Long

    suspend fun publishVideo(id: String, feedInstance: FeedInstance, receiverData: ReceiverData)

    suspend fun saveDraft(id: String)

    suspend fun saveState(surpriseDraft: SurpriseDraft)

    fun selectCover(id: String)

    suspend fun submitCover(selectedPriceData: SelectedPriceData): CalculationPrizeValue

    suspend fun clearCache()

    /**
     * Drafts arrive only while a collector is running.
     */
    fun observeState(): Flow<SurpriseDraft>
}
