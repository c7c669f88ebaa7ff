package app.feed.usecase

import d.a.a.z.e.surprise.DorvoRaResponse

/**
 * Two loads that both yield a DorvoRaResponse from different sources.
 */
interface PagedResultSource {
    suspend fun loadPrimaryPage(): DorvoRaResponse

    suspend fun loadSecondaryPage(): DorvoRaResponse
}
