/*
 * Keeps a paged list of items in memory and grows it by launching coroutines on the given scope,
 * which call the subclass fetch methods on the IO dispatcher. loadInitial fetches the first page
 * and either replaces the items or appends to them. loadAfter finds the id of the last item of the
 * same kind and appends the next page. Both publish the result through the update listener and
 * report progress through the loading listeners, and each uses a flag to skip a request while its
 * own kind of load is running.
 */
package com.quaralio.lite_android.data_source

import app.feed.comment.CommentReply
import app.loge
import app.logi
import app.feed.comment.FeedComment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BasePageDataSource<D>(
    private val scope: CoroutineScope,
    private val errorHandler: CoroutineExceptionHandler,
    initialItems: List<D>
) {

    var initialLoading = false
        private set
    private var afterLoading = false
    private var endReached = false
    open val pagingEnabled: Boolean = true

    var initialLoadingListener: ((Boolean) -> Unit)? = null
    private var loadingListener: ((Boolean) -> Unit)? = null
    private var updateListener: ((List<D>) -> Unit)? = null

    /**
     * Every change assigns a new list instead of mutating the old one, so a list already handed to
     * a listener is never altered.
     */
    @Volatile
    var items: List<D> = initialItems
        private set

    // Applied to every fetched page before it is appended to the current items
    var mapper: (List<D>) -> List<D> = { it }

    fun loadInitial() {
        logi("load initial")
        scope.launch(errorHandler) {
            if(initialLoading) {
                logi("initial loading already in progress")
                return@launch
            }
            try {
                endReached = false
                initialLoading = true
                initialLoadingListener?.invoke(true)
                logi("loading initial page")
                val newList = withContext(Dispatchers.IO) {
                    fetchInitialPage()
                }

                // The mapper is applied only when appending. For example, with items [a, b] and a
                // fetched page [c], replacing gives [c] and appending gives [a, b] plus
                // mapper([c]); an empty page leaves [a, b] unchanged.
                items = if(shouldReplaceOnInitial()) {
                    ArrayList(newList)
                } else if (newList.isNotEmpty()){
                    ArrayList(items).apply { addAll(mapper(newList)) }
                } else items

                notifyUpdate("initial")
                // The end flag depends on the whole list being empty, not just the fetched page.
                endReached = items.isEmpty()

                logi(items.isEmpty().toString())


                initialLoading = false
                initialLoadingListener?.invoke(false)
            } catch (ex: Exception) {
                loge(ex.message.toString())
                initialLoading = false
                initialLoadingListener?.invoke(false)
                // The flag and listener are reset before rethrowing, so a later loadInitial can
                // run; the exception then reaches errorHandler.
                throw ex
            }

        }
    }

    fun loadAfter(item: D, position: Int) {
        if (!canLoadAfter(item, position)) return
        logi("request $item")
        // This runs on the caller's thread before launching. last() throws if items holds nothing
        // of the matching type, and any item that is neither a comment nor a reply is matched
        // against FeedEvent.
        val lastItemId = when(item) {
            is FeedComment -> {
                items
                    .filterIsInstance<FeedComment>()
                    .last().id
            }
            is CommentReply -> {
                items
                    .filterIsInstance<CommentReply>()
                    .last().id
            }
            else -> {
                items
                    .filterIsInstance<FeedEvent>()
                    .last().id
            }
        }

        scope.launch(errorHandler) {
            if(endReached && isPagingEnabled()) return@launch
            if(afterLoading) {
                logi("next page already loading")
                return@launch
            }

            loadingListener?.invoke(true)
            try {
                afterLoading = true
                logi("loading next page")

                val newList = withContext(Dispatchers.IO) {
                    fetchPageAfter(lastItemId)
                }
                if(newList.isNotEmpty()) {
                    items = ArrayList(items).apply { addAll(mapper(newList)) }
                    notifyUpdate("from next")
                }

                // An empty page stops later loadAfter calls until loadInitial clears the flag.
                endReached = newList.isEmpty()

                afterLoading = false
                loadingListener?.invoke(false)
            } catch (ex: Exception) {
                loge(ex.message.toString())
                afterLoading = false
                loadingListener?.invoke(false)
                throw ex
            }
        }
    }

    fun notifyUpdate(tag: String) {
        logi("update $tag ${items.size}")
        updateListener?.invoke(items)
    }

    abstract suspend fun fetchInitialPage(): List<D>
    abstract suspend fun fetchPageAfter(lastItemId: Long?): List<D>
    abstract fun canLoadAfter(item: D, position: Int): Boolean
    abstract fun shouldReplaceOnInitial(): Boolean
    open fun isPagingEnabled() = pagingEnabled

    /**
     * The new list replaces the items as given, without the mapper.
     */
    fun updateList(newList: List<D>) {
        items = newList
        notifyUpdate("update list")
    }

    fun setLoadingListener(onLoadingListener: (Boolean) -> Unit) {
        loadingListener = onLoadingListener
    }

    fun setUpdateListener(onUpdate: (List<D>) -> Unit) {
        updateListener = onUpdate
    }

    /**
     * Builds a fresh list, so the previous one stays untouched.
     */
    fun mapItems(block: (D) -> D) {
        val newList = ArrayList<D>()
        for(item in items) {
            newList.add(block(item))
        }
        items = newList
        notifyUpdate("after map")
    }
}
