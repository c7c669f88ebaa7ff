package app.draft

/**
 * Bundles a draft with its video and surprise parts; either part may be null.
 */
data class DraftWithData(
    @JvmField val draft: Draft,
    @JvmField val videoDraft: RecordVideoDraft?,
    @JvmField val surpriseDraft: SurpriseDraft?
)
