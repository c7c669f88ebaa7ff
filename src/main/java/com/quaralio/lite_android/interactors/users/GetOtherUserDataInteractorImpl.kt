/*
 * Combines another user's profile, progress and prize data fetched from three sources, saves the
 * combined record to the member store, and exposes that store's stream without nulls. fetchEvent
 * runs the three fetches in parallel and returns an Error if any of them fails, while observeEvent
 * only reads from the store and never starts a fetch.
 */
package com.quaralio.lite_android.interactors.users

import app.domain.repository.TeamMemberStore
import app.progress.usecase.ProgressDataSource
import app.dorvora.DorvoRaPrizeSource
import app.lite.core.repository.event.EventSource
import app.lite.core.repository.event.EventSummarySource
import app.user.other.OtherUserData
import app.animation.Result2 as BaseResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetOtherUserDataInteractorImpl(
    private val repo: TeamMemberStore,
    private val getUserProfileInteractor: EventSummarySource,
    private val getHighlightsInteractor: ProgressDataSource,
    private val getRecentPrizesAndStickersInteractor: DorvoRaPrizeSource,
) : EventSource {

    override fun observeEvent(eventId: Long): Flow<OtherUserData> {
        return UserDataFlow(repo.observeMember(eventId))
    }

    override suspend fun fetchEvent(eventId: Long): BaseResult<OtherUserData> {
        return runCatching {
            // Inside coroutineScope, a failure in any child cancels the other fetches, and the
            // exception reaches runCatching.
            coroutineScope {
                val userProfile =
                    async { getUserProfileInteractor.fetchEventSummary(eventId) }
                val highlights =
                    async { getHighlightsInteractor.getProgress(eventId) }
                val recentPrizes =
                    async { getRecentPrizesAndStickersInteractor.fetchPrizeCollection(eventId) }

                // The results are awaited in order: profile, then highlights, then prizes. An
                // Error is rethrown, which ends the scope and cancels any fetch still running.
                val profile = when (val result = userProfile.await()) {
                    is BaseResult.Success -> result.data
                    is BaseResult.Error -> throw result.exception
                }
                val highlightCards = when (val result = highlights.await()) {
                    is BaseResult.Success -> result.data
                    is BaseResult.Error -> throw result.exception
                }
                val prizes = when (val result = recentPrizes.await()) {
                    is BaseResult.Success -> result.data
                    is BaseResult.Error -> throw result.exception
                }
                // Saving happens only after all three fetches succeed. An exception thrown by
                // saveMember also becomes an Error result.
                OtherUserData(
                    profile,
                    highlightCards,
                    prizes,
                ).also { repo.saveMember(it) }
            }
        }.fold(
            onSuccess = { BaseResult.Success(it) },
            onFailure = { BaseResult.Error(it) }
        )
    }

    // Passes on only the non-null values of the source flow.
    @OptIn(InternalCoroutinesApi::class)
    class UserDataFlow(private val source: Flow<OtherUserData?>) : Flow<OtherUserData> {
        /**
         * Each call to collect subscribes to the source again, so each collector gets its own
         * stream.
         */
        override suspend fun collect(collector: FlowCollector<OtherUserData>) {
            source.collect(NullFilteringCollector(collector))
        }

        class NullFilteringCollector(private val downstream: FlowCollector<OtherUserData>) :
            FlowCollector<OtherUserData?> {
            override suspend fun emit(value: OtherUserData?) {
                // Null values are dropped rather than forwarded. For example, a source emitting
                // null, then A, then null reaches downstream as just A.
                value?.let { downstream.emit(it) }
            }
        }
    }
}
