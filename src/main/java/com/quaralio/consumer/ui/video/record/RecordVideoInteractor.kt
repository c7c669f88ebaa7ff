/*
 * Keeps record-video drafts in the Room database and edits them for the record screen. A caller
 * sets the draft id first. The editing methods then read the RecordVideoDraft for that id, copy it
 * with changed fields and write the whole row back through applyChangeToDraft, so every field is
 * saved with the value that was read. Creating a draft writes the Draft row and its
 * RecordVideoDraft in one transaction. Deleting a draft removes its video files before its row.
 * Merging joins clips into one cache file whose path is stored, and picking a sound downloads and
 * measures the song before saving it.
 */
package com.quaralio.consumer.ui.video.record

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.net.toUri
import androidx.room.withTransaction
import app.common.randomUuidNoDashes
import app.common.runOnMain
import app.draft.Draft
import app.draft.DraftWithData
import app.draft.RecordVideoDraft
import app.draft.SongDraftInfo
import app.feature.common.VideoEditorCallback
import app.prefs2.SurprisePreferences
import app.video.clip.VideoClip
import com.quaralio.consumer.database.SurpriseDatabase
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.utils.FileUtils
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * The suppression covers the blocking calls made inside suspend functions here: the URL stream
 * copy, file copies and MediaMetadataRetriever reads.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class RecordVideoInteractor(
    private val context: Context,
    private val database: SurpriseDatabase,
    private val preferenceProvider: SurprisePreferences,
) {

    /**
     * Both DAOs are fetched from the database on first use and then reused.
     */
    private val recordDraftDao by lazy { database.recordVideoDraftDao() }
    private val draftDao by lazy { database.draftDao() }

    /**
     * This must be set through setDraftId before any method that reads it. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var draftId: String

    /**
     * Held from read to save by the max time's change, which the record screen makes again on
     * each draft it shows, and by the recording's changes (effects, merged video, options) beside
     * it, so that none saves a copy read before another's save over it.
     */
    private val draftLock = Mutex()

    /**
     * The id is read when this is called, so a later setDraftId does not redirect an existing
     * flow. Null emissions, such as after the row is deleted, are dropped, and equal consecutive
     * values are not repeated.
     */
    fun observeDraft(): Flow<DraftWithData> = draftDao.observeByKey(draftId).filterNotNull().distinctUntilChanged()

    /**
     * This stores an already uploaded or chosen file as the merged video, in place of recorded
     * clips.
     */
    suspend fun saveUploadedVideo(
        file: String,
        shareType: ShareType,
    ) = runOnMain {
        draftLock.withLock {
            val draft = getRecordVideoDraft()

            // useVideoId goes back to -1, the value new drafts start with.
            applyChangeToDraft(
                draft.copy(mergedVideoPath = file, shareType = shareType, useVideoId = -1)
            )
        }
    }

    /**
     * This sets the length, camera side and share type in one write, and leaves useVideoId as it
     * was.
     */
    suspend fun saveReactionOptions(
        recordDuration: Long,
        isFront: Boolean,
        shareType: ShareType,
    ) = runOnMain {
        val draft = getRecordVideoDraft()

        applyChangeToDraft(
            draft.copy(
                maxTime = recordDuration,
                isFront = isFront,
                shareType = shareType,
            )
        )
    }

    /**
     * Returns 0 when the file has no duration tag or the tag is not a whole number. setDataSource
     * failures still reach the finally block, which releases the retriever, and then propagate.
     */
    suspend fun takeVideoDuration(filePath: String): Long = runOnMain {
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(filePath)

            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L

            duration
        } finally {
            retriever.release()
        }
    }

    /**
     * The song is copied locally so the draft holds a file path, and its real duration can be
     * measured.
     */
    suspend fun saveSoundDraftInfo(
        soundItem: SoundItem,
    ) = runOnMain {
        // The file name is the text after the last slash, so "a/b/song.mp3" becomes "song.mp3".
        // Two URLs ending in the same name write to the same cache file.
        val fileName = soundItem.songUrl.substringAfterLast("/")
        val recievedFilePath = context.cacheDir.toString() + "/" + fileName

        URL(soundItem.songUrl).openStream().use { input ->
            FileOutputStream(File(recievedFilePath)).use { output ->
                input.copyTo(output)
            }
        }

        val retriever = MediaMetadataRetriever()

        retriever.setDataSource(recievedFilePath)

        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?.toLongOrNull() ?: 0L

        retriever.release()

        // The remote URL is replaced by the cached path before the song info is built.
        val item = soundItem.copy(songUrl = recievedFilePath)

        val draft = getRecordVideoDraft()

        // Choosing a sound turns music on and resets the audio volume to 0.5. Any earlier
        // startPlayPosition is not carried over, because a new SongDraftInfo is built.
        applyChangeToDraft(
            draft.copy(
                applyMusic = true,
                soundDraftInfo = SongDraftInfo(
                    songUrl = item.songUrl,
                    songName = item.name,
                    songId = item.id,
                    author = item.author,
                    imageUrl = item.imageUrl,
                    songDuration = duration,
                    audioVolume = 0.5f,
                    fromMusicSelected = item.fromSelected
                )
            )
        )
    }

    /**
     * The volumes arrive as whole percentages and are stored as fractions, so 50 becomes 0.5f.
     */
    suspend fun applyVolume(
        videoVolume: Int,
        audioVolume: Int,
    ) = runOnMain {
        val draft = getRecordVideoDraft()

        val songDraftInfo = draft.soundDraftInfo.copy(audioVolume = audioVolume / 100f)
        applyChangeToDraft(
            draft.copy(
                soundDraftInfo = songDraftInfo,
                videoVolume = videoVolume / 100f,
            )
        )
    }

    /**
     * trimRangeFloat is a percentage of the song's length. For a 29000 duration and 25f, the start
     * becomes 29000 * 25 / 100 = 7250.
     */
    suspend fun applyTrimmedAudio(trimRangeFloat: Float) = runOnMain {
        val draft = getRecordVideoDraft()

        val startPlayPosition = ((draft.soundDraftInfo.songDuration * trimRangeFloat) / 100).toLong()

        applyChangeToDraft(
            draft.copy(
                soundDraftInfo = draft.soundDraftInfo.copy(
                    startPlayPosition = startPlayPosition
                )
            )
        )
    }

    /**
     * Every caller passes a full copy, so this write replaces the stored row with that object's
     * values.
     */
    suspend fun applyChangeToDraft(draft: RecordVideoDraft) {
        runOnMain {
            recordDraftDao.insertProfile(draft)
        }
    }

    /**
     * This reads and writes under draftLock so it cannot overwrite a locked save that runs at the
     * same time.
     */
    suspend fun applyMaxRecordTime(maxTime: Long) = runOnMain {
        draftLock.withLock {
            val draft = getRecordVideoDraft()
            applyChangeToDraft(draft.copy(maxTime = maxTime))
        }
    }

    suspend fun getRecordVideoDraft(): RecordVideoDraft = runOnMain {
        // The !! throws NullPointerException when no RecordVideoDraft row exists for the current
        // id.
        recordDraftDao.loadProfile(draftId)!!
    }

    fun setDraftId(draftId: String) {
        this.draftId = draftId
    }

    /**
     * The files of the clips, the final video and the merged video are deleted before the draft
     * row. The row is removed even when no draft or video draft is found.
     */
    suspend fun deleteRecordVideoDraft(draftId: String) {
        runOnMain {
            val draft = draftDao.loadByKey(draftId)
            draft?.videoDraft?.let { videoDraft ->
                videoDraft.videoClips.forEach { videoClip ->
                    FileUtils.deleteFile(videoClip.filePath.toUri(), context)
                }
                videoDraft.finalVideoPath?.let { FileUtils.deleteFile(it.toUri(), context) }
                videoDraft.mergedVideoPath?.let { FileUtils.deleteFile(it.toUri(), context) }
            }
            draftDao.removeByKey(draftId)
        }
    }

    /**
     * Returns every stored draft with its data, not only the current one.
     */
    suspend fun getDraftsWithData() = runOnMain { draftDao.loadAll() }

    suspend fun createNewDraft(
        draftId: String,
        title: String?,
        soundItem: SoundItem?,
    ) {
        runOnMain {
            // An existing draft is kept unchanged, so calling this again does not reset its
            // recording.
            if (draftDao.existsByKey(draftId)) return@runOnMain
            // The transaction writes the Draft row and its RecordVideoDraft together, so neither
            // is stored without the other.
            database.withTransaction {
                draftDao.updateItem(
                    Draft(
                        id = draftId,
                        userId = preferenceProvider.getUserId(),
                    )
                )
                recordDraftDao.insertProfile(
                    RecordVideoDraft(
                        id = draftId,
                        recordSessionId = UUID.randomUUID().toString().replace("-", ""),
                        mergedVideoPath = null,
                        maxTime = 15000L,
                        isFront = false,
                        videoClips = listOf(),
                        listOf(),
                        finalVideoPath = null,
                        userIconUrl = null,
                        userFullName = null,
                        userInitials = null,
                        surpriseId = null,
                        shareType = ShareType.ALL,
                        false,
                        null,
                        useVideoId = -1,
                        applyMusic = soundItem != null,
                        soundDraftInfo = soundItem?.let {
                            // When a sound is given, its duration starts at the fixed 29000 and
                            // its songUrl stays as given. saveSoundDraftInfo is what later stores
                            // a measured length and a local path.
                            SongDraftInfo(
                                songUrl = it.songUrl,
                                songName = it.name,
                                songId = it.id,
                                author = it.author,
                                imageUrl = it.imageUrl,
                                songDuration = 29000L,
                                audioVolume = 0.5f,
                                fromMusicSelected = it.fromSelected,
                            )
                        } ?: SongDraftInfo(),
                        videoVolume = 0.5f,
                        hashtag = title,
                        effectData = listOf(),
                    )
                )
            }
        }
    }

    /**
     * Unlike createNewDraft, this has no existence check. Its draft starts with the front camera,
     * no session id, no music and the given user's name and photo.
     */
    suspend fun createNewReactionDraft(
        draftId: String,
        surpriseId: Int,
        user: User,
        shareType: ShareType,
    ) {
        runOnMain {
            database.withTransaction {
                draftDao.updateItem(
                    Draft(
                        id = draftId,
                        userId = preferenceProvider.getUserId(),
                        isReaction = true
                    )
                )
                recordDraftDao.insertProfile(
                    RecordVideoDraft(
                        id = draftId,
                        recordSessionId = null,
                        mergedVideoPath = null,
                        maxTime = 15000L,
                        isFront = true,
                        videoClips = listOf(),
                        listOf(),
                        finalVideoPath = null,
                        userIconUrl = user.profilePhotoUrl,
                        userFullName = user.fullName,
                        userInitials = user.initials,
                        surpriseId = surpriseId,
                        shareType = shareType,
                        false,
                        null,
                        useVideoId = -1,
                        applyMusic = false,
                        soundDraftInfo = SongDraftInfo(),
                        videoVolume = 0.5f,
                        hashtag = null,
                        effectData = listOf(),
                    )
                )
            }
        }
    }

    /**
     * Changing the length or camera clears useVideoId back to -1. The read and write happen under
     * draftLock.
     */
    suspend fun saveVideoOptions(maxTime: Long, isFront: Boolean) = runOnMain {
        draftLock.withLock {
            val draft = getRecordVideoDraft()

            applyChangeToDraft(
                draft.copy(
                    maxTime = maxTime,
                    isFront = isFront,
                    useVideoId = -1,
                )
            )
        }
    }

    /**
     * Null entries are dropped, so the saved list holds only the effects that are present.
     */
    suspend fun saveVideoEffects(effects: List<EffectData?>) = runOnMain {
        draftLock.withLock {
            val draft = getRecordVideoDraft()

            applyChangeToDraft(
                draft.copy(
                    effectData = effects.filterNotNull(),
                )
            )
        }
    }

    /**
     * videoClips must hold at least one clip, because index 0 is read when there are not more than
     * one. The result is the new file's path, or null when nothing was produced.
     */
    suspend fun mergeVideoClips(videoClips: List<VideoClip>): String? = runOnMain {
        // The output file is created in the cache before merging so both branches have a target.
        // It is deleted again on failure.
        val mergedVideo = File.createTempFile(
            randomUuidNoDashes(),
            ".mp4",
            context.cacheDir,
        )

        val filePath =
            if (videoClips.size > 1) {
                // The editor reports through callbacks, so this bridges the success and failure
                // callbacks into one resumed value for the coroutine.
                suspendCancellableCoroutine<String?> { continuation ->
                    EpEditor.mergeByLc(
                        /* context = */ context,
                        /* epVideos = */ videoClips.map { EpVideo(it.filePath) },
                        /* outputOption = */ EpEditor.OutputOption(mergedVideo.absolutePath),
                        /* mergeVideoClipsListener = */ VideoEditorCallback(
                            /* onSuccessAction = */ {
                                // On success the result is the temp file's path, and that path is
                                // saved to the draft.
                                continuation.resume(mergedVideo.absolutePath)
                            },
                            /* onFailureAction = */ {
                                // A failed merge yields null, which makes the code below delete
                                // the temp file and save nothing.
                                continuation.resume(null)
                            },
                            /* onProgressAction = */ { },
                        )
                    )
                }
            } else {
                // A single clip is copied into the temp file instead of merged. Whatever copyFile
                // returns is used as the path, and null counts as failure.
                FileUtils.copyFile(context, Uri.fromFile(File(videoClips[0].filePath)), mergedVideo)
            }

        // The draft records the merged path and the clip list only when a file was produced. It is
        // read once the merge is done, under the lock (a max time's change read before this save
        // was saved after it, without the merged path).
        if (filePath != null) {
            draftLock.withLock {
                applyChangeToDraft(
                    getRecordVideoDraft().copy(mergedVideoPath = filePath, videoClips = videoClips)
                )
            }
            filePath
        } else {
            // Deleting the empty temp file keeps failed merges from leaving files in the cache.
            mergedVideo.delete()
            null
        }
    }
}
