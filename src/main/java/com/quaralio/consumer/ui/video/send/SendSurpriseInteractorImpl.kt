/*
 * Backs the surprise-video send flow by combining two local DAOs, a remote prize and coupon API
 * and stored preferences. Many methods act on the draft session named by draftId, so selectCover
 * must run before observeState, loadCoverItems, getCurrentCover, getUploadState, loadGiftGroups,
 * measureDuration, clearCache or takeSelectedGiftOptionId. Cover frames and durations are read
 * from the session's video with MediaMetadataRetriever, while prize lists, coupon checks and price
 * calculations go through the API. publishVideo and saveDraft take their own draft id and leave
 * the field untouched. Every suspend method runs its body through runOnMain.
 */
package com.quaralio.consumer.ui.video.send

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.core.net.toUri
import app.database.dao.DraftSessionDao
import app.database.dao.ItemDao
import app.draft.Draft
import app.draft.DraftWithData
import app.draft.SurpriseDraft
import app.net.api.CouponApi
import app.catalog.remote.model.CalculationPrizeValue
import app.prefs2.SurprisePreferences
import app.common.runOnMain
import d.a.b.a.a.videocover.VideoCoverRepository
import app.surprise.price.PrizeSelector
import app.surprise.price.ReceiverData
import app.surprise.price.SelectedPriceData
import app.prize.options.PrizeOption
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem
import com.quaralio.consumer.utils.FileUtils
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import okhttp3.ResponseBody

class SendSurpriseInteractorImpl(
    private val context: Context,
    private val surpriseDraftDao: DraftSessionDao,
    private val draftDao: ItemDao,
    private val service: CouponApi,
    private val preferenceProvider: SurprisePreferences,
) : VideoCoverRepository {


    /**
     * Set only by selectCover; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    private lateinit var draftId: String

    override fun observeState(): Flow<SurpriseDraft> {
        // filterNotNull holds back emissions while no session row exists, and distinctUntilChanged
        // drops consecutive equal states, so collectors see each distinct stored state once.
        return surpriseDraftDao.observeSessionById(draftId).filterNotNull().distinctUntilChanged()
    }

    override suspend fun loadCovers(): List<DraftWithData> {
        return runOnMain {
            // Loads the page of items for the user id stored in preferences, not for draftId.
            draftDao.loadPage(preferenceProvider.getUserId())
        }
    }

    override suspend fun loadCoverItems(pieceCount: Int): List<VideoCoverListItem> {
        return runOnMain {
            // With no stored session for draftId the method returns an empty list without touching
            // the video.
            val draft = surpriseDraftDao.getSessionById(draftId)

            if (draft != null) {
                val coverIemList = mutableListOf<VideoCoverListItem>()

                // initialize video metadata retriever and data source
                val metaSource = MediaMetadataRetriever()
                try {
                    // Reads the session's videoUri; the finally block releases the retriever even
                    // if this or a frame fetch throws.
                    metaSource.setDataSource(draft.videoUri)

                    // calculate video length
                    val videoTimeInMillis =
                        metaSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLongOrNull() ?: 0

                    for (piece in 0 until pieceCount) {
                        // Timestamps are evenly spaced with integer division, e.g. a 10001 ms
                        // video and pieceCount 4 give a step of 2500 and times 0, 2500, 5000,
                        // 7500.
                        val timeStamp = (piece * (videoTimeInMillis / pieceCount))

                        // getFrameAtTime expects microseconds, hence the multiplication;
                        // OPTION_CLOSEST_SYNC returns the nearest sync frame rather than the exact
                        // time.
                        val bitmap = metaSource.getFrameAtTime(
                            timeStamp * 1000,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        )

                        // Frames that cannot be decoded are skipped, so the list can be shorter
                        // than pieceCount.
                        if (bitmap !== null) {
                            val coverItem = VideoCoverListItem(
                                time = timeStamp,
                                bitmap = bitmap
                            )
                            coverIemList.add(coverItem)
                        }
                    }
                } finally {
                    metaSource.release()
                }

                coverIemList
            } else {
                listOf()
            }
        }
    }

    override suspend fun publishVideo(
        draftId: String,
        instance: FeedInstance,
        receiverData: ReceiverData
    ) {
        runOnMain {
            val userId = preferenceProvider.getUserId()
            // Writes a fresh Draft row for the given id marked as forwarded, with the other flags
            // false and the current date.
            draftDao.updateItem(Draft(draftId, userId, true, false, false, Date(), false))
            val fileUrl = instance.attachment.fileOptimizedUrl ?: instance.attachment.fileUrl
            // The cached file name is the last URL segment, e.g. ".../clips/abc.mp4" gives
            // "<cacheDir>/abc.mp4"; the optimized URL is preferred over the plain one.
            val fileName = fileUrl.substringAfterLast("/")
            val videoUri = "${context.cacheDir}/$fileName"
            // The cover prefers the GIF URL and falls back to the thumbnail URL.
            val coverUri = instance.attachment.fileGifUrl ?: instance.attachment.thumbnailUrl

            val option = PrizeSelector("mystery", false)

            val state = SurpriseDraft.create(
                id = draftId,
                videoUri = videoUri,
            ).copy(
                coverUri = coverUri,
                message = instance.message,
                privateMode = R.string.private_string,
                receiverData = receiverData,
                prizeSelector = option,
                forwardVideoId = instance.id,
                videoSenderId = instance.sender.id,
                mentions = instance.mentionModels
            )
            // Persists the built session through saveState, which inserts it into the session
            // table.
            saveState(state)
        }
    }

    override suspend fun fetchDraft(code: String): ResponseBody {
        return runOnMain {
            val parameters = mutableMapOf<String, Any>(
                "code" to code
            )
            // Sends the code as the only parameter and returns the raw response body for the
            // caller to parse.
            service.validateCoupon(parameters)
        }
    }

    override suspend fun saveState(state: SurpriseDraft) {
        return runOnMain {
            surpriseDraftDao.insertSession(state)
        }
    }

    override fun selectCover(draftId: String) {
        this.draftId = draftId
    }

    override suspend fun getCurrentCover(): DraftWithData? {
        return runOnMain {
            // Returns null when no item row exists for the current draftId.
            draftDao.loadByKey(draftId)
        }
    }

    override suspend fun getUploadState(): SurpriseDraft? {
        return runOnMain {
            surpriseDraftDao.getSessionById(draftId)
        }
    }

    override suspend fun loadGiftGroups(): List<PrizeOption> {
        return runOnMain {
            // Reads the stored session first so the fetched options can be marked against its
            // chosen gift.
            val uploadState = getUploadState()
            val fetchedGroups = service.getPrizeSelectorOptions(500, "chosen")
            fetchedGroups.map { prize ->
                prize.copy(isSelected = (prize.id == uploadState?.prizeSelector?.giftOptionId))
            }
        }
    }

    override suspend fun measureDuration(percent: Float): Long {
        return runOnMain {
            val draft = surpriseDraftDao.getSessionById(draftId)

            if (draft != null) {

                // initialize video metadata retriever and data source
                val metaSource = MediaMetadataRetriever()
                // calculate video length
                var videoTimeInMillis = try {
                    metaSource.setDataSource(draft.videoUri)
                    metaSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLongOrNull() ?: 0
                } finally {
                    metaSource.release()
                }

                // Scales the full length by the fraction, e.g. 8000 ms at 0.25 gives 2000 ms; a
                // missing session or unreadable duration yields 0.
                videoTimeInMillis = (videoTimeInMillis * percent).toLong()

                videoTimeInMillis
            } else {
                0
            }
        }
    }

    override suspend fun submitCover(price: SelectedPriceData): CalculationPrizeValue {
        return runOnMain {
            val parameters = mapOf(
                "prize_value" to price.priceValue,
                "coupon_code" to price.couponCode
            )
                .filter { it.value != null } as Map<String, String>
            service.calculatePrice(parameters.toMutableMap())!!
        }
    }

    override suspend fun clearCache() {
        runOnMain {
            // Requires an item row for the current draftId; the !! throws NullPointerException
            // otherwise.
            val draft = getCurrentCover()!!
            val currentDate = Date()
            // Copies every field of the stored draft except the fifth flag, which is set to true,
            // and the date, which becomes now.
            val modifiedDraft = Draft(
                draft.draft.id,
                draft.draft.userId,
                draft.draft.isForward,
                draft.draft.isReaction,
                true,
                currentDate,
                draft.draft.isInProcessing
            )
            draftDao.updateItem(modifiedDraft)
        }
    }

    override suspend fun saveDraft(draftId: String) {
        runOnMain {
            // Returns quietly when no row exists for the given id.
            val draft = draftDao.loadByKey(draftId) ?: return@runOnMain
            val surpriseDraft = draft.surpriseDraft
            val nestedDraft = draft.videoDraft
            // Deletes every recorded clip file plus the final and merged videos when those paths
            // are present.
            nestedDraft?.let { data ->
                data.videoClips.forEach { clip ->
                    FileUtils.deleteFile(clip.filePath.toUri(), context)
                }
                data.finalVideoPath?.let { path ->
                    FileUtils.deleteFile(path.toUri(), context)
                }
                data.mergedVideoPath?.let { path ->
                    FileUtils.deleteFile(path.toUri(), context)
                }
            }
            if (surpriseDraft != null) {
                // Also removes the session's cached video and cover files.
                FileUtils.deleteFile(surpriseDraft.videoUri.toUri(), context)
                FileUtils.deleteFile(surpriseDraft.coverUri.toUri(), context)
            }
            // The row is removed only after its files are deleted, so the paths are still readable
            // from it during cleanup.
            draftDao.removeByKey(key = draftId)
        }
    }

    suspend fun getUserStickerStreak(receiverData: ReceiverData) = runOnMain {
        // Without a receiver value no request is made and an empty list is returned.
        if (receiverData.receiverValue == null) {
            return@runOnMain emptyList()
        }
        // Sends the receiver's streak parameters along with the same limit of 500 used by
        // loadGiftGroups.
        service.getPrizeSelectorOptionsWithParams(500, receiverData.toStreakParams().toMutableMap())
    }

    // Falls back to (-1, "") when the draft has no selected gift option
    suspend fun takeSelectedGiftOptionId(): Pair<Int, String> = runOnMain {
        var selected = Pair(-1, "")
        val prizeSelector = surpriseDraftDao.getSessionById(draftId)?.prizeSelector
        if (prizeSelector != null) {
            // Pairs the stored gift option id with its type.
            selected = Pair(prizeSelector.giftOptionId, prizeSelector.type)
        }
        selected
    }
}
