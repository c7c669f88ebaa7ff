/*
 * Uploads a feed item's gallery attachments and then sends the item to the matching remote
 * repository, returning the resulting entity. loadFeedItem reuses attachments that already carry a
 * file id or match an entry in the pending-approval cache, and uploads the rest through
 * Cloudinary's MediaManager. It suspends until every gallery item has produced an attachment, or
 * until the first upload error. Progress goes to the stored listener as a percentage of summed
 * file sizes. Once attachments are ready, the item's runtime type chooses between a post create or
 * update, a nomination, and a reaction request.
 */
package com.quaralio.lite_android.interactors.feed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.net.toFile
import api.request.CreateNominationRequest
import api.request.NominationAttachmentDto
import api.request.VideoData
import app.feed.model.CreatedNomination
import app.feed.model.CreatedNominationItem
import app.feed.model.CreatedPost
import app.feed.model.CreatedReaction
import app.feed.model.EntityBase
import app.feed.model.FileData
import app.feed.model.PostAttachment
import app.feed.usecase.FeedItemLoader
import app.BindingAdapters.getFileExtension
import app.logi
import app.remote.ActivityRepository
import app.remote.ApprovalRepository
import app.remote.PostRepository
import app.remote.TeamRepository
import app.toCreateReactionRequest
import app.toPostRequest
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.io.model.feed.ParentNomination
import com.quaralio.lite_android.io.model.feed.ParentNominationReaction
import com.quaralio.lite_android.io.model.feed.ParentSubcategoryReaction
import com.quaralio.lite_android.io.model.feed.ReactionNominationParent
import com.quaralio.lite_android.io.model.feed.ReactionSubCategoryParent
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt

/**
 * The ApprovalRepository acts as the cache of already uploaded attachments: getPendingApprovals
 * supplies candidates for reuse, and submitApproval records each new upload.
 */
class SendPostInteractorImpl(
    private val context: Context,
    private val postDataSource: PostRepository,
    private val postAttachmentsCacheDataSource: ApprovalRepository,
    private val nominateDataSource: TeamRepository,
    private val reactionDataSource: ActivityRepository,
) : FeedItemLoader {
    /**
     * Replaced on every loadFeedItem call and read inside upload callbacks at progress time, so
     * overlapping loads all report to the most recently set listener.
     */
    private var progressListener: ((progress: Int) -> Unit)? = null
    /**
     * The SupervisorJob keeps one failing upload coroutine from cancelling its sibling uploads or
     * later cache writes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        // For file URIs the size comes from File.length. For other URIs it comes from the SIZE
        // column of the first row of a content resolver query, and a null cursor yields 1.
        private fun getFileSize(impl: SendPostInteractorImpl, uri: Uri): Long {
            return if (uri.scheme == ContentResolver.SCHEME_FILE) {
                val file: File = uri.toFile()
                file.length()
            } else {
                val cursor: Cursor? = impl.context.contentResolver.query(uri, null, null, null, null)
                val returnCursor: Cursor? = cursor
                if (returnCursor != null) {
                    val columnIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                    returnCursor.moveToFirst()
                    returnCursor.getLong(columnIndex)
                } else {
                    1L
                }.apply {
                    returnCursor?.close()
                }
            }
        }
    }

    override suspend fun loadFeedItem(item: CreatedNominationItem, progressListener: (progress: Int) -> Unit): EntityBase {
        this.progressListener = progressListener
        // The cache snapshot is copied into a mutable list so that matched entries can be removed,
        // which lets each cached attachment serve at most one gallery item per call.
        val cacheList = postAttachmentsCacheDataSource.getPendingApprovals()
        val uploadedAttachmentsCache: ArrayList<PostAttachment> = ArrayList(cacheList)

        // With no gallery items there is nothing to upload, so the listener gets 100 at once and
        // the request goes out with no attachments.
        val attachments: List<PostAttachment> = if (item.galleryItems.isEmpty()) {
            progressListener(100)
            emptyList()
        } else {
            // Resumed only by attach, once all items are in, or by onError. Both may run on upload
            // callback threads or IO coroutines, not the caller's thread.
            suspendCancellableCoroutine<List<PostAttachment>> { cont ->
                val processed: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

                // Filled in completion order, not gallery order, so the lastOrNull used later for
                // nominations and reactions is the attachment that finished last.
                val attachments = arrayListOf<PostAttachment>()
                // Adds one gallery item's attachment; the last one to come resumes the call with all.
                fun attach(attachment: PostAttachment) = synchronized(attachments) {
                    attachments.add(attachment)
                    // The isActive check stops a second resume after onError has already failed
                    // the continuation.
                    if (attachments.size == item.galleryItems.size && cont.isActive) {
                        cont.resume(attachments)
                    }
                }
                // Total size of the files still to be uploaded, used for the progress ratio
                var totalSize: Long = 1L

                // Items with a fileId are attached synchronously during the loop. Every other item
                // launches its own IO coroutine for a cache lookup or upload.
                item.galleryItems.forEach { galleryItem ->
                    val fileId = galleryItem.fileId
                    if (fileId != null) {
                        val file = FileData(fileId)
                        val post = PostAttachment(file, galleryItem.uri, item.createdTime)
                        attach(post)
                    } else {
                        // Example: files of 500 and 1500 bytes give totalSize 1 + 500 + 1500 =
                        // 2001. When 1000 bytes are processed, progress is 1000 / 2001 * 100 ≈
                        // 49.98, which rounds to 50. The starting value of 1 keeps the divisor
                        // above zero.
                        totalSize = getFileSize(this, Uri.parse(galleryItem.uri)) + totalSize
                        scope.launch(Dispatchers.IO) {
                            // Lookup and removal happen under one lock, so two gallery items with
                            // the same uri cannot both take the same cached entry.
                            val cached = synchronized(uploadedAttachmentsCache) {
                                uploadedAttachmentsCache.firstOrNull { it.uri == galleryItem.uri }?.also { uploadedAttachmentsCache.remove(it) }
                            }
                            if (cached != null) {
                                logi("using from cache: $cached")
                                // The cached file's full size is recorded as processed, so reused
                                // files still count toward the progress ratio.
                                val cachedFileSize = getFileSize(this@SendPostInteractorImpl, Uri.parse(cached.uri))
                                processed[cached.fileData.id] = cachedFileSize
                                attach(cached)
                            } else {
                                val src = Uri.parse(galleryItem.uri)
                                // The upload name is the gallery item's id plus the extension
                                // derived from the source URI.
                                val fileName = "${galleryItem.id}.${context.getFileExtension(src)}"
                                // These options go to the uploader, and onSuccess later reads
                                // public_id from them to build the stored file name.
                                val options = postDataSource.getPostMetadata(fileName)
                                logi("Options: $options")
                                MediaManager.get().upload(src).also {
                                    it.options(options)
                                    it.callback(object: UploadCallback {
                                        override fun onStart(requestId: String) {
                                        }

                                        override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {
                                            // Each request's latest byte count overwrites its
                                            // previous one. The sum over all entries, including
                                            // cached sizes, is the loaded total.
                                            processed[requestId] = bytes
                                            val loaded = processed.values.sumOf { it.toInt() }
                                            val progress = (loaded.toLong().toDouble() / totalSize * 100).roundToInt()
                                            this@SendPostInteractorImpl.progressListener?.invoke(progress)
                                        }

                                        override fun onSuccess(requestId: String, resultData: MutableMap<Any?, Any?>?) {
                                            // The file name is the last path segment of public_id
                                            // plus the source extension. For example, "posts/abc"
                                            // with a jpg source gives "abc.jpg".
                                            val name: String = options!!["public_id"] as String
                                            val newName = name.substringAfterLast("/")
                                            val filename = "$newName.${context.getFileExtension(src)}"
                                            logi("File uploaded: $filename.${resultData?.get("format")}")
                                            val post = PostAttachment(FileData(filename), galleryItem.uri, item.createdTime)
                                            // The new attachment is written to the cache in a
                                            // coroutine that is not awaited, so a later load of
                                            // the same uri can reuse it instead of uploading
                                            // again.
                                            scope.launch(Dispatchers.IO) { postAttachmentsCacheDataSource.submitApproval(post) }
                                            attach(post)
                                        }

                                        override fun onError(requestId: String, error: ErrorInfo?) {
                                            // The first error fails the whole load. Other uploads
                                            // keep running, and their later attach calls find the
                                            // continuation inactive and are ignored.
                                            synchronized(attachments) {
                                                if (cont.isActive) cont.resumeWithException(Throwable(error?.description))
                                            }
                                        }

                                        override fun onReschedule(requestId: String, error: ErrorInfo?) {
                                        }
                                    })
                                    // dispatch queues the upload, and the callbacks above arrive
                                    // asynchronously after the coroutine has finished.
                                    it.dispatch(context)
                                }
                            }
                        }
                    }
                }
            }
        }

        return when(item) {
            is CreatedPost -> {
                // Editable posts update the existing post under item.id, and the others create a
                // new post. Both send the full attachment list.
                val result = if (item.editable) {
                    postDataSource.updatePost(item.id, item.toPostRequest(attachments))
                } else {
                    postDataSource.createPost(item.toPostRequest(attachments))
                }
                result
            }
            is CreatedNomination -> {
                // Nominations take at most one attachment, the last one completed, and send its
                // file id as video data.
                val data = CreateNominationRequest(
                    candidateIds = item.employees.map { it.id },
                    guaranteedSurprise = item.guaranteedSurprise,
                    mentions = item.mentions,
                    message = item.message.toString(),
                    subCategoryIds = item.subCategoryIds,
                    prizeValue = item.prizeValue,
                    attachment = attachments.lastOrNull()?.let { NominationAttachmentDto(VideoData(it.fileData.id)) }
                )
                val result = nominateDataSource.createTeam(data)
                // Builds the returned nomination locally from the response and the item. Missing
                // ids fall back to 0, a missing message falls back to "", and the list fields are
                // left empty. The call then waits two seconds before returning it.
                val updated = ParentNomination(
                    id = result.id ?: 0L,
                    message = result.message ?: "",
                    nominatorProfileImageUrl = item.profileImageUrl,
                    nominatorFullName = item.userFullName,
                    nominatorId = result.nominatorId ?: 0L,
                    candidates = emptyList(),
                    feedAttachment = result.attachment,
                    subCategories = emptyList(),
                    mentions = emptyList(),
                )
                delay(2000)
                updated
            }
            is CreatedReaction -> {
                when(item.parentType){
                    // Reactions are supported only on nominations and subcategories; SURPRISE and NONE
                    // throw.
                    ReactionParentType.SURPRISE -> throw UnsupportedOperationException("This kind of reaction is not supported")
                    // Sends the reaction with the last completed attachment. The parent type falls
                    // back to NONE, and the parent is built with id -1 and the item's
                    // subcategories.
                    ReactionParentType.NOMINATION -> {
                        item.toCreateReactionRequest(attachments.lastOrNull()).let {
                            val result = reactionDataSource.getSummary(it)
                            val parentType = result.parentType ?: ReactionParentType.NONE
                            ParentNominationReaction(result.id, emptyList(), parentType, ReactionNominationParent(-1L, item.subCategories))
                        }
                    }
                    // MISSION reactions return a subcategory reaction whose parent has id -1 and
                    // carries the item's name.
                    ReactionParentType.MISSION -> {
                        item.toCreateReactionRequest(attachments.lastOrNull()).let {
                            val result = reactionDataSource.getSummary(it)
                            val parentType = result.parentType ?: ReactionParentType.NONE
                            ParentSubcategoryReaction(result.id, emptyList(), parentType, ReactionSubCategoryParent(-1L, item.name))
                        }
                    }
                    ReactionParentType.NONE -> throw UnsupportedOperationException("Unknown reaction type")
                }
            }
            else -> throw Exception("unsupported post upload")
        }
    }
}
