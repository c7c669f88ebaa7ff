/*
 * Keeps one in-memory list of feed items in a LiveData and rewrites it after each MainApi call, so
 * that favoriting, deleting, liking, following and comment-count changes patch or drop entries by
 * id. setDraftMode either reloads the first page or appends new items. Observers get that list
 * resolved through globalRegistry, plus a loading flag. Each page load first makes sure an FCM
 * token is stored, then prefetches every video and reaction file into RawUrlCache in the
 * background and reports cache hits and traffic to analytics. uploadMedia gets presigned upload
 * options from the API and reports the outcome only through the caller's callbacks.
 */
package com.quaralio.consumer.ui.profile.datasource

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.events.AnalyticsTracker
import app.analytics.events.CloudinaryRequestEvent
import app.analytics.events.CloudinaryRequestEventData
import app.common.createResult
import app.common.downloadToCache
import app.common.isCachedFile
import app.common.runOnMain
import app.feature.common.Result2
import app.feed.state.FeedInstanceRegistry
import app.feed.state.DraftsSurprise
import app.feed.state.FeedService
import app.catalog.remote.model.FeedInstanceIdResponse
import app.media.cache.RawUrlCache
import app.model.request.SendStoryRequestBody
import app.model.request.SendSurpriseRequestBody
import app.net.api.MainApi
import app.prefs2.SurprisePreferences
import app.video.state.PageVideo
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.Surprise
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.math.roundToInt

/**
 * Two registries are held: globalRegistry only resolves items for observers, while
 * favoriteRegistry receives the updates made by favoriting and liking and the removal made by
 * deleting.
 */
class FeedVideoDataSourceAdapter(
    private val context: Context,
    private val service: MainApi,
    private val preferenceProvider: SurprisePreferences,
    private val favoriteDataSource: FavoriteDataSource,
    private val globalRegistry: FeedInstanceRegistry,
    private val favoriteRegistry: FeedInstanceRegistry
) : FeedService {

    /**
     * Each mutating method copies this list, edits the copy and assigns it back, so observers
     * always receive a new list instance.
     */
    private val _videosLiveData = MutableLiveData<List<FeedInstance>>()
    /**
     * Recomputed on every assignment to _videosLiveData; the list is spread into the vararg
     * resolve call.
     */
    private val surprisesLiveData: LiveData<List<DraftsSurprise>> =
        _videosLiveData.map { globalRegistry.resolve(*it.toTypedArray()) }
    override fun observeSurprises(): LiveData<List<DraftsSurprise>> {
        return surprisesLiveData
    }
    /**
     * Only setDraftMode(true) sets this flag, true before loading and false after.
     */
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Both of these members throw unconditionally, so code using this adapter as a FeedService
     * must not call markSeen or hasDraftSurprise.
     */
    override suspend fun markSeen(feedId: Int): Nothing = throw NotImplementedError("Should not be called on feed")
    override fun hasDraftSurprise(): Boolean = throw NotImplementedError("Should not be called on feed")
    /**
     * The offset is in milliseconds and is sent in seconds with a fixed 500 ms window; videoOffset
     * 2500 sends start "2.5" and end "3.0".
     */
    override suspend fun uploadMedia(filePath: String, videoOffset: Long, uploadProgress: (Int) -> Unit, uploadSuccess: (String) -> Unit, uploadFailed: (String) -> Unit) {
        val res = createResult { service.getAttachmentVideoPresign(
            mutableMapOf(
                "start_offset" to (videoOffset / 1000F).toString(),
                "end_offset" to ((videoOffset + 500) / 1000F).toString()
            )
        ) }
        // On any non-success result, failure is reported and no upload is started.
        if (res !is Result2.Success) {
            uploadFailed("Failed to get cloudinary options")
            return
        }
        // Fields may be null: missing strings become "", while apiKey and timeStamp become "null"
        // through toString. eager_async is true only when eagerAsync equals 1, and getOrThrow
        // rethrows any exception from building the map.
        val requestOptions = res.data.fields.let {
            runCatching {
                mapOf(
                    "resource_type" to "video",
                    "api_key" to it?.apiKey.toString(),
                    "public_id" to (it?.publicId ?: ""),
                    "eager" to (it?.eager ?: ""),
                    "eager_async" to (it?.eagerAsync == 1),
                    "eager_notification_url" to (it?.eagerNotificationUrl ?: ""),
                    "signature" to (it?.signature ?: ""),
                    "timestamp" to it?.timeStamp.toString(),
                    "cloud_name" to "your-cloud-name",
                )
            }.getOrThrow()
        }
        val callback = object : UploadCallback {
            override fun onReschedule(requestId: String?, error: ErrorInfo?) {}
            override fun onStart(requestId: String?) {}
            override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
                // Progress is bytes of totalBytes as a rounded percent; 250 of 1000 reports 25.
                uploadProgress ((bytes.toDouble() / totalBytes * 100).roundToInt())
            }
            override fun onError(requestId: String?, error: ErrorInfo?) {
                uploadFailed(error?.description ?: "Unknown Error")
            }
            override fun onSuccess(requestId: String?, cloudinaryResult: MutableMap<Any?, Any?>?) {
                // Everything after the last slash of the public id is dropped and the format
                // returned by the upload is appended; "a/b/c" with format "mp4" yields "a/b.mp4",
                // and an id without a slash is kept whole.
                val publicId = requestOptions["public_id"].toString().substringBeforeLast("/")
                val extension = cloudinaryResult?.get("format")
                uploadSuccess("${publicId}.${extension}")
            }
        }
        val manager = MediaManager.get().upload(filePath)
        manager.options(requestOptions)
        manager.callback(callback)
        // A null return from dispatch is reported with the same message as a presign failure.
        if (manager.dispatch(context) == null) {
            uploadFailed("Failed to get cloudinary options")
        }
    }

    /**
     * Writes newTab into commentsCount of the matching item; an unknown id leaves the list and
     * LiveData untouched.
     */
    override fun updateTab(feedId: Int, newTab: Int) {
        val videos = _videosLiveData.value.orEmpty().toMutableList()
        val index = videos.indexOfFirst { it.id == feedId }
        if (index != -1) {
            val video = videos[index]
            videos[index] = video.copy(commentsCount = newTab)
            _videosLiveData.value = videos
        }
    }

    override suspend fun refreshFeed(feedId: Int) {
        // Favorites the item through favoriteApiService; the !! turns a null response into an
        // exception.
        val result = createResult { favoriteDataSource.favoriteApiService.favoriteFeedInstance(feedId)!! }
        when(result) {
            is Result2.Success -> {
                // Throws if no page has been loaded yet.
                val updatedVideos = this._videosLiveData.value?.toMutableList() ?: throw IllegalStateException("This is weird")
                // Only isFavoriteForCurrentUser is taken from the response; every other field of
                // the local item is kept.
                updatedVideos.replaceAll {
                    if (it.id == result.data.id) {
                        it.copy(isFavoriteForCurrentUser = result.data.isFavoriteForCurrentUser)
                    } else it
                }
                favoriteRegistry.update(result.data)
                this._videosLiveData.value = updatedVideos
            }
            is Result2.Failure -> {
                // Failures reach the caller as exceptions, not as a Result2.
                throw IllegalStateException(result.message)
            }
        }
    }

    override suspend fun loadMoreFeed(feedId: Int) {
        // Deletes the item on the server; only on success is it removed from the list and from
        // favoriteRegistry.
        val result = createResult { service.deleteFeedInstance(feedId) }
        when(result) {
            is Result2.Success -> {
                val videos =  this._videosLiveData.value?.toMutableList() ?: throw IllegalStateException("This is weird")
                videos.removeIf { it.id == feedId }
                favoriteRegistry.removeById(feedId)
                _videosLiveData.value = videos
            }
            is Result2.Failure -> {
                throw IllegalStateException(result.message)
            }
        }
    }

    /**
     * true resets paging and replaces the list; false fetches another page and appends only unseen
     * items.
     */
    override suspend fun setDraftMode(mode: Boolean) {
        val isLoggedIn = preferenceProvider.isLoggedIn
        if (mode) {
            loadingState.value = true
            pageIndex = 0
            val videos = loadVideos(isLoggedIn)
            _videosLiveData.value = videos
            loadingState.value = false
        } else {
            val nextVideos = loadVideos(isLoggedIn)
            val videosValue = _videosLiveData.value.orEmpty().toMutableList()
            // The duplicate check covers only the first pageSize entries of the current list
            // (default 20). For example, current ids [1,2,3] and fetched ids [3,4] append only 4.
            val pageSize = preferenceProvider.preferences.getInt("feed_page_size", 20)
            val oldPage = videosValue.take(pageSize).associateBy { it.id }
            val newPage = nextVideos.associateBy { it.id }
            val added = (newPage - oldPage.keys)
            videosValue.addAll(added.values)
            _videosLiveData.value = videosValue
        }
    }

    /**
     * Counts loads since the last reset; setDraftMode(true) sets it to 0 and loadVideos increments
     * it.
     */
    private var pageIndex = 0
    private suspend fun loadVideos(isLoggedIn: Boolean): List<FeedInstance> = runOnMain {
        // Runs before the feed request so the public feed call can read a stored token.
        requestFcmTokenIfNeeded()
        // Logged-in users get getFeed, others getPublicFeed with the stored token; any failure
        // yields an empty list instead of an error.
        val getVideos = createResult { if (isLoggedIn) {
            service.getFeed()
        } else {
            service.getPublicFeed(preferenceProvider.getUpdatedFcmToken())
        } }
        val videos = when (getVideos) {
            is Result2.Success -> getVideos.data
            else -> emptyList()
        }
        // The optimized URL is preferred, with the original as fallback; reactionUrl is null when
        // the item has no surprise reaction.
        val videoPairs = videos.map {
            PageVideo(it.attachment.fileOptimizedUrl ?: it.attachment.fileUrl, it.surprise?.reaction?.attachment?.fileOptimizedUrl ?: it.surprise?.reaction?.attachment?.fileUrl)
        }
        pageIndex ++
        // GlobalScope: prefetch se lanza en background
        GlobalScope.launch {
            // The optimized count, unoptimized count and page size all receive videos.size, and
            // pageIndex is read when the coroutine runs.
            prefetchVideoFiles(
                pageIndex = pageIndex,
                optimizedCount = videos.size,
                unoptimizedCount = videos.size,
                pageSize = videos.size,
                videoUrls = videoPairs
            )
        }
        // Returns the items without waiting for the prefetch to finish.
        videos
    }
    private suspend fun prefetchVideoFiles(
        pageIndex: Int,
        optimizedCount: Int,
        unoptimizedCount: Int,
        pageSize: Int,
        videoUrls: List<PageVideo>
    ) {
        // The cache counters start at zero and are filled in by the download coroutines below.
        val eventData = CloudinaryRequestEventData(
            pageIndex,
            optimizedCount,
            unoptimizedCount,
            0, 0L, 0, 0L,
            pageSize,
            0
        )
        // One coroutine per video runs on Dispatchers.Default; they run in parallel, so every
        // write to the shared eventData is synchronized.
        val jobs = videoUrls.map { video ->
            GlobalScope.launch(Dispatchers.Default) {
                // A cached file adds its size to cachedSize and counts as a hit; otherwise the
                // download adds its bytes to trafficUsed and counts as uncached.
                if (RawUrlCache.INSTANCE.isCachedFile(context, video.feedVideoUrl) {
                        synchronized(eventData) { eventData.cachedSize += it }
                    }) {
                    synchronized(eventData) { eventData.cachedCount++ }
                } else {
                    RawUrlCache.INSTANCE.downloadToCache(context, video.feedVideoUrl, action = {
                        synchronized(eventData) {
                            eventData.uncachedCount++
                            eventData.trafficUsed += it
                        }
                    })
                }
                // Reaction files are cached but never counted in eventData.
                video.reactionUrl?.let { url ->
                    if (!RawUrlCache.INSTANCE.isCachedFile(context, url)) {
                        RawUrlCache.INSTANCE.downloadToCache(context, url)
                    }
                }
            }
        }
        // Waits for every download so the tracked event carries complete totals.
        jobs.joinAll()
        AnalyticsTracker.trackEvent(CloudinaryRequestEvent(eventData))
    }

    private suspend fun requestFcmTokenIfNeeded() {
        // Returns early if a token is already stored; otherwise one is fetched from Firebase and
        // saved under "updated_fcm_token". Errors are only printed, so loading continues without a
        // token.
        if (preferenceProvider.getUpdatedFcmToken().isNotBlank()) return
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            preferenceProvider.preferences.edit().putString("updated_fcm_token", token).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Likes the item. On failure, the current local item is used instead, and single throws if
     * that id is absent or appears twice. likeResult is returned unchanged either way.
     */
    override suspend fun fetchFeedInstance(feedId: Int): Result2<FeedInstance> = runOnMain {
        val likeResult = createResult { service.likeFeedInstance(feedId)!! }
        val videos = _videosLiveData.value.orEmpty().toMutableList()
        val value = when(likeResult) {
            is Result2.Success -> {
                likeResult.data
            }
            else -> {
                videos.single { it.id == feedId }
            }
        }
        val index = videos.indexOfFirst { it.id == value.id }
        if (index >= 0) {
            videos[index] = value
        }
        // Runs on failure too, writing the unchanged local item.
        favoriteRegistry.update(value)
        _videosLiveData.value = videos
        likeResult
    }

    /**
     * Follows the sender, then copies followedByCurrentUser into every item from that sender. On
     * failure, the value comes from the first matching item. The list is untouched if no item has
     * that sender.
     */
    override suspend fun fetchUser(senderId: Int): Result2<User> = runOnMain {
        val follow = createResult { service.followUser(senderId) }
        val video = _videosLiveData.value.orEmpty().firstOrNull { it.sender.id == senderId }
        if (video != null) {
            val sender = when (follow) {
                is Result2.Success -> follow.data
                else -> video.sender
            }
            _videosLiveData.value = _videosLiveData.value.orEmpty().map {
                if (it.sender.id != senderId) it
                else it.copy(sender = it.sender.copy(followedByCurrentUser = sender.followedByCurrentUser))
            }
        }
        follow
    }

    /**
     * Plain passthroughs to the API that leave the list unchanged.
     */
    override suspend fun fetchSurprise(surprise: SendSurpriseRequestBody):
            Result2<Surprise> = createResult { service.createSurprise(surprise)!! }
    override suspend fun fetchStatus(story: SendStoryRequestBody): Result2<FeedInstanceIdResponse> = createResult { service.createStory(story) }
    /**
     * Exposes the mutable loading flag itself, so callers can also write to it.
     */
    override fun observeReady(): MutableLiveData<Boolean> = loadingState
}
