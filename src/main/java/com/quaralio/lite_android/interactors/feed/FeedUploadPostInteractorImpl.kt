/*
 * Uploads a created post, nomination or reaction in the background and exposes its progress and
 * result as a flow of pairs, each holding the item and an optional feed event. uploadPost opens a
 * conflated channel for each upload and launches the load on the IO dispatcher. While the loader
 * reports progress, it sends copies of the item carrying loadingProgress, paired with a null
 * event. When the loader returns a parent, a matching createEvent overload wraps it in a feed
 * event built from the current profile; analytics are logged, the final pair is sent and the
 * channel is closed. Failures go to UploadErrorHandler, which sends a reset copy of the item and
 * closes the channel, and feedEventFlow reads only the most recent upload's channel.
 */
package com.quaralio.lite_android.interactors.feed

import app.analytics.event.AnalyticsLogger
import app.analytics.event.NominationCreatedEvent
import app.analytics.event.PostCreatedEvent
import app.analytics.event.PostUpdatedEvent
import app.feed.model.CreatedNomination
import app.feed.model.CreatedNominationItem
import app.feed.model.CreatedPost
import app.feed.model.CreatedReaction
import app.feed.model.copy
import app.feed.usecase.FeedEventFlowProvider
import app.feed.usecase.FeedItemLoader
import app.profile.data.ProfileRepository
import app.remote.ApprovalRepository
import com.quaralio.lite_android.io.enums.FeedParentType
import com.quaralio.lite_android.io.model.feed.Author
import com.quaralio.lite_android.io.model.feed.AuthorType
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventNominationReaction
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventSubcategoryReaction
import com.quaralio.lite_android.io.model.feed.ParentNomination
import com.quaralio.lite_android.io.model.feed.ParentNominationReaction
import com.quaralio.lite_android.io.model.feed.ParentPost
import com.quaralio.lite_android.io.model.feed.ParentSubcategoryReaction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

/**
 * Keeps a reference to the channel of the last started upload, and each uploadPost call replaces
 * it, so earlier uploads stay reachable only through the flows their calls returned.
 */
class FeedUploadPostInteractorImpl (private val getMyProfileInteractor: ProfileRepository,
                                              private val postAttachmentsCacheDataSource: ApprovalRepository,
                                              private val sendPostInteractor: FeedItemLoader
): FeedEventFlowProvider {

    /**
     * Null until the first uploadPost call assigns a channel, so feedEventFlow returns null before
     * any upload.
     */
    private var uploadChannel: BroadcastChannel<Pair<CreatedNominationItem, FeedEvent?>>? = null

    override fun feedEventFlow(): Flow<Pair<CreatedNominationItem, FeedEvent?>>? = uploadChannel?.asFlow()

    /**
     * Long-lived scope for uploads, so an upload keeps running after the caller of uploadPost
     * returns; each upload's coroutine is a child of this plain Job.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Returns at once, before the upload finishes. The flow emits progress pairs with a null
     * event, then either the item paired with its new event or, on failure, a reset copy with a
     * null event, and completes when the channel closes.
     */
    override suspend fun uploadPost(item: CreatedNominationItem): Flow<Pair<CreatedNominationItem, FeedEvent?>> {


        // Conflated channel: only the latest pair is kept, so a slow collector may skip progress
        // values but always sees the newest one, and trySend never suspends.
        val channel = ConflatedBroadcastChannel<Pair<CreatedNominationItem, FeedEvent?>>()

        // A new handler is built for each upload so that it reports to this upload's channel and
        // item.
        val handler = UploadErrorHandler(this, channel, item)

        scope.launch(Dispatchers.IO + handler) {
            // Publishes the item with its current upload progress, without an event yet
            val progressCallback: (Int) -> Unit = {
                when (item) {
                    is CreatedPost -> channel.trySend(Pair(
                        item.copy(loadingProgress = it),null))
                    is CreatedNomination -> channel.trySend(Pair(
                        item.copy(loadingProgress = it),null))
                    is CreatedReaction -> channel.trySend(Pair(
                        item.copy(loadingProgress = it),null))
                    else -> throw Exception("unsupported post upload")
                }
            }

            // The loader's result type selects the createEvent overload, and each overload
            // suspends to fetch the profile. Any other result type throws, and that exception
            // reaches the handler.
            when (val event = sendPostInteractor.loadFeedItem(item, progressCallback)) {
                is ParentPost -> createEvent(item, event)
                is ParentNomination -> createEvent(item, event)
                is ParentNominationReaction ->  createEvent(item, event)
                is ParentSubcategoryReaction -> createEvent(item, event)
                else -> throw Exception("unsupported post upload")
            }.also { fev ->
                // Analytics are only reported for posts and nominations
                if (item is CreatedPost) {
                    // The cast relies on the loader returning a ParentPost for a CreatedPost; if
                    // it returns anything else, the cast throws and the handler reports the
                    // failure.
                    val post = fev.parent as ParentPost
                    val tagged = post.mentions.map { it.id }
                    // Joining with a space gives " " when both city and country are empty, and
                    // that is mapped to an empty string; with city "Oslo" and an empty country,
                    // the result stays "Oslo ".
                    val location = (post.city + " " + post.country).let { if (it == " ") "" else it }
                    val hashtags = fev.hashtags.map { it.name }
                    val attachments = post.attachments.map { it.attachment.fileUrl }
                    // Only an explicit false for editable logs a creation; any other value logs an
                    // update.
                    if (item.editable == false) AnalyticsLogger.instance.logEvent(PostCreatedEvent(fev.id, post.message.length, tagged, location, hashtags, attachments))
                    else AnalyticsLogger.instance.logEvent(PostUpdatedEvent(fev.id, post.message.length, tagged, location, hashtags, attachments))
                } else if (item is CreatedNomination) {
                    val nomination = fev.parent as ParentNomination
                    val candidates = nomination.candidates.map { it.id }
                    val nominatorTeam = fev.author.teamId
                    val nominator = nomination.nominatorId
                    val guaranteedSurprise = item.guaranteedSurprise
                    val subcategoryIds = nomination.subCategories.map { it.id }
                    // A missing attachment yields an empty URL rather than null.
                    val imageUrl = nomination.feedAttachment?.attachment?.fileUrl ?: ""
                    val message = nomination.message

                    AnalyticsLogger.instance.logEvent(NominationCreatedEvent(candidates, nominatorTeam, nominator, guaranteedSurprise, subcategoryIds, imageUrl, message))
                }
                // The final pair is sent before close so that it is the last value collectors can
                // receive before the flow completes.
                channel.trySend(Pair(item, fev))
                channel.close()
                // sync runs after the channel is closed. If it throws, the handler's send and
                // close act on an already closed channel, so collectors keep the successful
                // result.
                postAttachmentsCacheDataSource.sync()
            }
        }

        // Assigned after launch, so feedEventFlow switches to this upload only once uploadPost
        // returns.
        uploadChannel = channel
        return channel.asFlow()
    }

    /**
     * Builds a local event for a nomination with id -1 and the current user's name, image and team
     * from fetchProfile. It puts parent.id in the Author's first field and item.createdTime in
     * both time fields. The trailing flag is true here and in the post overload, and false in the
     * two reaction overloads.
     */
    private suspend fun createEvent(item: CreatedNominationItem, parent: ParentNomination): FeedEvent {
        val profile = getMyProfileInteractor.fetchProfile()

        return FeedEventNomination(
            -1,
            Author(
                parent.id,
                "",
                profile.fullName,
                profile.profileImageUrl,
                profile.teamId,
                ""
            ),
            AuthorType.USER.toString(),
            0,
            item.createdTime,
            listOf(),
            false,
            0, 0, item.createdTime,
            parent,
            FeedParentType.POST,
            null,
            true
        )
    }
    /**
     * Same layout as the nomination overload, wrapping a nomination reaction, with the trailing
     * flag set to false.
     */
    private suspend fun createEvent(item: CreatedNominationItem, parent: ParentNominationReaction): FeedEvent {
        val profile = getMyProfileInteractor.fetchProfile()

        return FeedEventNominationReaction(
            -1,
            Author(
                parent.id,
                "",
                profile.fullName,
                profile.profileImageUrl,
                profile.teamId,
                ""
            ),
            AuthorType.USER.toString(),
            0,
            item.createdTime,
            listOf(),
            false,
            0, 0, item.createdTime,
            parent,
            FeedParentType.POST,
            null,
            false
        )
    }

    /**
     * Same layout, wrapping a post, with the trailing flag set to true.
     */
    private suspend fun createEvent(item: CreatedNominationItem, parent: ParentPost): FeedEvent {
        val profile = getMyProfileInteractor.fetchProfile()

        return FeedEventPost(
            -1,
            Author(
                parent.id,
                "",
                profile.fullName,
                profile.profileImageUrl,
                profile.teamId,
                ""
            ),
            AuthorType.USER.toString(),
            0,
            item.createdTime,
            listOf(),
            false,
            0, 0, item.createdTime,
            parent,
            FeedParentType.POST,
            null,
            true
        )
    }
    /**
     * Same layout, wrapping a subcategory reaction, with the trailing flag set to false; every
     * overload sets FeedParentType.POST whatever the parent kind.
     */
    private suspend fun createEvent(item: CreatedNominationItem, parent: ParentSubcategoryReaction): FeedEvent {
        val profile = getMyProfileInteractor.fetchProfile()

        return FeedEventSubcategoryReaction(
            -1,
            Author(
                parent.id,
                "",
                profile.fullName,
                profile.profileImageUrl,
                profile.teamId,
                ""
            ),
            AuthorType.USER.toString(),
            0,
            item.createdTime,
            listOf(),
            false,
            0, 0, item.createdTime,
            parent,
            FeedParentType.POST,
            null,
            false
        )
    }

    /**
     * Exception handler bound to one upload; it acts as both the context element and its own key,
     * so adding it to the launch context installs it for that coroutine.
     */
    private class UploadErrorHandler(
        private val impl: FeedUploadPostInteractorImpl,
        private val channel: BroadcastChannel<Pair<CreatedNominationItem, FeedEvent?>>,
        private val item: CreatedNominationItem
    ): AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // Sets progress to 0 and isHidden to false and sends the copy with a null event, so
            // collectors can tell failure from success by the missing event.
            when (item) {
                is CreatedNomination -> channel.trySend(Pair(item.copy(loadingProgress = 0, isHidden = false),
                    null
                ))
                is CreatedPost -> channel.trySend(Pair(item.copy(loadingProgress = 0, isHidden = false), null))
                is CreatedReaction -> channel.trySend(Pair(item.copy(loadingProgress = 0, isHidden = false),
                    null))
                else -> throw Exception("unsupported post upload")
            }
            // Closing completes the flow for collectors; if the success path already closed the
            // channel, this call has no effect.
            channel.close()
        }
    }
}
