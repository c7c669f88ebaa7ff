package app.draft

import java.util.Date

/**
 * A row of the drafts table; equals, hashCode and toString cover all seven fields. The fields are
 * plain JVM fields because the Room DAO reads them directly.
 */
data class Draft(
    @JvmField val id: String,
    @JvmField val userId: Int,
    @JvmField val isForward: Boolean = false,
    @JvmField val isReaction: Boolean = false,
    @JvmField val showInDraft: Boolean = false,
    @JvmField val updatedAt: Date = Date(),
    @JvmField val isInProcessing: Boolean = false
)
