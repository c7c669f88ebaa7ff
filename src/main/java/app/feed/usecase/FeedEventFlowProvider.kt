package app.feed.usecase

import app.feed.model.CreatedNominationItem
import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlin.Pair
import kotlinx.coroutines.flow.Flow

interface FeedEventFlowProvider {
    fun feedEventFlow(): Flow<Pair<CreatedNominationItem, FeedEvent?>>?

    /**
     * Suspends to build the flow, while feedEventFlow returns one directly; both pair a nomination
     * item with a feed event.
     */
    suspend fun uploadPost(createdNominationItem: CreatedNominationItem): Flow<Pair<CreatedNominationItem, FeedEvent?>>
}
