/*
 * Keeps one video-recording draft in the local database and updates it as the user records, merges
 * or uploads video. createNewDraft clears stored drafts and writes a fresh one. The other updating
 * methods read the latest draft, build a changed copy and write it back through
 * applyChangeToDraft, and they do nothing when no draft exists. draftFlow lets callers follow
 * these changes, and getReactionHints reads hints from the settings.
 */
package com.quaralio.lite_android.ui.video.record

import android.content.Context
import android.net.Uri
import app.remote.SettingsRepository
import app.db.dao.ItemDao
import app.data.dto.RecordVideoDraft
import app.common.randomUuidNoDashes as randomFileName
import app.data.response.ReactionHints
import video.clip.VideoClip
import com.quaralio.lite_android.io.model.video.ShareType
import com.quaralio.lite_android.ui.profile.common.FileUtils
import com.quaralio.lite_android.ui.view.core.mergeVideoClips
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.suspendCancellableCoroutine
import VideoHandle.EpVideo
import java.io.File
import kotlin.coroutines.resume

class RecordVideoInteractor(
    private val context: Context,
    private val dao: ItemDao,
    private val appConfigDataSource: SettingsRepository
) {

    /**
     * Deletes every stored draft before writing the new one, so getRecordVideoDraft then returns
     * this draft; its time value is 15 * 1000 = 15000 as a Long.
     */
    suspend fun createNewDraft() {
        coroutineScope {
            dao.deleteAll()
            dao.update(RecordVideoDraft(0, null, (15 * 1000).toLong(), false,
                emptyList(), emptyList(), null, null, null, null, null, ShareType.ALL, false, null, -1))
        }
    }

    /**
     * Returns the path of the produced file, or null when there is no draft or the merge or copy
     * fails.
     */
    suspend fun mergeVideoClips(videoClips: List<VideoClip>): String? = coroutineScope {
        val draft = getRecordVideoDraft() ?: return@coroutineScope null

        // The output file gets a random name in the app cache directory, so repeated merges never
        // overwrite each other.
        val mergedFile = File.createTempFile(randomFileName(), ".mp4", context.cacheDir)
        // Several clips are merged into one file, a single clip is only copied
        val result = if (videoClips.size > 1) {
            // Suspends until the merge calls one of its callbacks, so the callback API becomes a
            // returned path on success or null on failure.
            suspendCancellableCoroutine<String?> { continuation ->
                videoClips.map { EpVideo(it.filePath) }.mergeVideoClips(
                    context,
                    mergedFile.absolutePath,
                    onSuccess = { continuation.resume(mergedFile.absolutePath) },
                    onFailure = { continuation.resume(null) }
                )
            }
        } else FileUtils.copyFile(
            context,
            Uri.fromFile(File(videoClips[0].filePath)),
            mergedFile
        )

        // The draft is only changed on success, and then it stores the new path together with the
        // clip list.
        if (result != null) {
            applyChangeToDraft(RecordVideoDraft.copy(draft, 0, result, 0L, false, videoClips, null, null, null, null, null,
                null, null, false, null, 0, 32767 - 2 - 16))
        } else {
            // Removes the temp file so a failed merge or copy leaves nothing behind in the cache
            // directory.
            mergedFile.delete()
        }

        result
    }


    suspend fun saveUploadedVideo(
        filePath: String,
        shareType: ShareType
    ) {
        coroutineScope {
            // Without a stored draft the uploaded path and share type are not saved.
            val draft = getRecordVideoDraft() ?: return@coroutineScope
            // Changing the video resets useVideoId to -1.
            applyChangeToDraft(RecordVideoDraft.copy(draft, 0, filePath, 0L, false, null, null, null, null, null, null,
                null, shareType, false, null, -1, 32767 - 2 - 2048 - 16384))
        }
    }

    suspend fun saveVideoOptions(maxTime: Long, isFront: Boolean) {
        coroutineScope {
            val draft = getRecordVideoDraft() ?: return@coroutineScope
            applyChangeToDraft(RecordVideoDraft.copy(draft, 0, null, maxTime, isFront, null, null, null, null, null, null,
                null, null, false, null, -1, 32767 - 4 - 8 - 16384))
        }
    }

    /**
     * Emits only non-null drafts and drops any draft equal to the one emitted just before it.
     */
    val draftFlow: Flow<RecordVideoDraft> get() =
        dao.observeAll().filterNotNull().distinctUntilChanged()

    suspend fun getRecordVideoDraft(): RecordVideoDraft? {
        return coroutineScope { dao.getLatest() }
    }

    suspend fun applyChangeToDraft(draft: RecordVideoDraft) {
        coroutineScope { dao.update(draft) }
    }

    suspend fun deleteRecordVideoDraft() {
        coroutineScope { dao.deleteAll() }
    }

    suspend fun getReactionHints(): ReactionHints {
        // Falls back to a default ReactionHints when the fetched settings carry none.
        return appConfigDataSource.fetchSettings(false).reactionHints ?: ReactionHints()
    }
}
