package app.zenrofen.contribution

import com.quaralio.consumer.ui.pile_on.ContributionItem

/**
 * Suspending source of the contribution items.
 */
interface ContributionSource {
    suspend fun getContributions(): List<ContributionItem>
}
