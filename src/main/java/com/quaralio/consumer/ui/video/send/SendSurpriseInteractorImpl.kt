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
import app.surprise.price.GiftOption
import app.surprise.price.ReceiverData
import app.surprise.price.SelectedPriceData
import app.prize.options.PrizeOption
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem
import com.quaralio.consumer.utils.FileUtils
import java.util.Date
import kotlinx.coroutines.flow.Flow
import s1.w.v.a.q.m.b1.a_2
import w1.h0

class SendSurpriseInteractorImpl(
    private val context: Context,
    private val surpriseDraftDao: DraftSessionDao,
    private val draftDao: ItemDao,
    private val service: CouponApi,
    private val preferenceProvider: SurprisePreferences,
) : VideoCoverRepository {


    /**
     * Must be set through selectCover before any method that reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var draftId: String

    override fun observeState(): Flow<SurpriseDraft?> {
        return a_2.D0(surpriseDraftDao.observeSessionById(draftId))
    }

    override suspend fun getDraftsWithData(): List<DraftWithData> {
        return runOnMain {
            // Only drafts belonging to the current user are loaded.
            draftDao.loadPage(preferenceProvider.getUserId())
        }
    }

    override suspend fun getVideoFrames(pieceCount: Int): List<VideoCoverListItem> {
        return runOnMain {
            val draft = surpriseDraftDao.getSessionById(draftId)

            if (draft != null) {
                val coverIemList = mutableListOf<VideoCoverListItem>()

                // initialize video metadata retriever and data source
                val metaSource = MediaMetadataRetriever()
                metaSource.setDataSource(draft.videoUri)

                // calculate video length
                val videoTimeInMillis =
                    metaSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLongOrNull() ?: 0

                // With pieceCount at zero or below the loop never runs, so no division happens and
                // an empty list is returned. Frames are evenly spaced in whole milliseconds: 10001
                // ms over 3 pieces gives steps of 3333, so 0, 3333 and 6666. A missing duration
                // becomes 0, which puts every frame at time 0.
                for (piece in 0 until pieceCount) {
                    val timeStamp = (piece * (videoTimeInMillis / pieceCount))

                    // getFrameAtTime takes microseconds, hence the factor of 1000. CLOSEST_SYNC
                    // returns the nearest key frame, so the image may not match the stored
                    // position exactly.
                    val bitmap = metaSource.getFrameAtTime(
                        timeStamp * 1000,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )

                    // Frames that cannot be decoded are dropped, so the list can be shorter than
                    // pieceCount.
                    if (bitmap !== null) {
                        val coverItem = VideoCoverListItem(
                            position = timeStamp,
                            bitmap = bitmap
                        )
                        coverIemList.add(coverItem)
                    }
                }

                metaSource.release()

                coverIemList
            } else {
                listOf()
            }
        }
    }

    override suspend fun createForwardSurpriseDraft(
        draftId: String,
        instance: FeedInstance,
        receiverData: ReceiverData
    ) {
        runOnMain {
            val userId = preferenceProvider.getUserId()
            draftDao.updateItem(Draft(draftId, userId, isForward = true))
            // The optimized file is preferred. The local path reuses the last url segment, so
            // ".../x/clip.mp4" maps to "<cacheDir>/clip.mp4".
            val fileUrl = instance.attachment.fileOptimizedUrl ?: instance.attachment.fileUrl
            val fileName = fileUrl.substringAfterLast("/")
            val videoUri = "${context.cacheDir}/$fileName"
            // The gif is preferred over the still thumbnail as the cover.
            val coverUri = instance.attachment.fileGifUrl ?: instance.attachment.thumbnailUrl

            val option = GiftOption("mystery", false)

            val state = SurpriseDraft.create(
                id = draftId,
                videoUri = videoUri,
            ).copy(
                coverUri = coverUri,
                message = instance.message,
                privateMode = R.string.private_string,
                receiverData = receiverData,
                prizeSelector = option,
                useVideoId = instance.id,
                senderId = instance.sender.id,
                mentionModels = instance.mentionModels
            )
            applyChangeToDraft(state)
        }
    }

    override suspend fun validateCoupon(code: String): h0 {
        return runOnMain {
            val parameters = mapOf(
                "code" to code
            )
            service.validateCoupon(parameters)
        }
    }

    override suspend fun applyChangeToDraft(state: SurpriseDraft) {
        return runOnMain {
            surpriseDraftDao.insertSession(state)
        }
    }

    override fun selectCover(draftId: String) {
        this.draftId = draftId
    }

    override suspend fun getDraftWithData(): DraftWithData {
        return runOnMain {
            draftDao.loadByKey(draftId)
        }
    }

    override suspend fun getSurpriseDraft(): SurpriseDraft? {
        return runOnMain {
            surpriseDraftDao.getSessionById(draftId)
        }
    }

    override suspend fun loadGiftOptionsData(): List<PrizeOption> {
        return runOnMain {
            val uploadState = getSurpriseDraft()
            val fetchedGroups = service.getPrizeSelectorOptions(500, "chosen")
            // Options whose id equals the draft's chosen giftOptionId are marked selected; with no
            // draft or no selection none are.
            fetchedGroups.map { prize ->
                prize.copy(isSelected = (prize.id == uploadState?.prizeSelector?.giftOptionId))
            }
        }
    }

    override suspend fun getVideoPosition(percent: Float): Long {
        return runOnMain {
            val draft = surpriseDraftDao.getSessionById(draftId)

            if (draft != null) {

                // initialize video metadata retriever and data source
                val metaSource = MediaMetadataRetriever()
                metaSource.setDataSource(draft.videoUri)

                // calculate video length
                var videoTimeInMillis =
                    metaSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLongOrNull() ?: 0

                metaSource.release()

                // percent is applied as a fraction and truncated: 0.25 of 8000 ms gives 2000.
                videoTimeInMillis = (videoTimeInMillis * percent).toLong()

                videoTimeInMillis
            } else {
                0
            }
        }
    }

    override suspend fun calculateCost(price: SelectedPriceData): CalculationPrizeValue {
        return runOnMain {
            val parameters = mapOf(
                "prize_value" to price.priceValue,
                "coupon_code" to price.couponCode
            )
                .filter { it.value != null } as Map<String, String>
            service.calculatePrice(parameters)
        }
    }

    override suspend fun saveToDraft() {
        runOnMain {
            val draft = getDraftWithData()
            val currentDate = Date()
            // Keeps the stored flags but forces showInDraft on and stamps the current time.
            val modifiedDraft = Draft(
                id = draft.draft.id,
                userId = draft.draft.userId,
                isForward = draft.draft.isForward,
                isReaction = draft.draft.isReaction,
                showInDraft = true,
                updatedAt = currentDate,
                isInProcessing = draft.draft.isInProcessing
            )
            draftDao.updateItem(modifiedDraft)
        }
    }

    override suspend fun deleteDraft(draftId: String) {
        runOnMain {
            val draft = draftDao.loadByKey(draftId)
            val surpriseDraft = draft.surpriseDraft
            val nestedDraft = draft.videoDraft
            // File paths are read from the stored row, so the files are deleted before the row is
            // removed; afterwards they could no longer be found.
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
                FileUtils.deleteFile(surpriseDraft.videoUri.toUri(), context)
                FileUtils.deleteFile(surpriseDraft.coverUri.toUri(), context)
            }
            draftDao.removeByKey(key = draftId)
        }
    }

    suspend fun getUserStickerStreak(receiverData: ReceiverData) = runOnMain {
        if (receiverData.receiverId == null && receiverData.receiverPhone == null) {
            emptyList<Any>()
        }
        service.getStickerStreak(500, receiverData.toQueryMap())
    }

    // Falls back to (-1, "") when the draft has no selected gift option
    suspend fun takeSelectedGiftOptionId(): Pair<Int, String> = runOnMain {
        var selected = Pair(-1, "")
        val prizeSelector = surpriseDraftDao.getSessionById(draftId)?.prizeSelector
        if (prizeSelector != null) {
            selected = Pair(prizeSelector.giftOptionId, prizeSelector.type)
        }
        selected
    }
}
