package core.consumer.common.feature.data.repository

import app.feed.state.FeedSource

/**
 * A user's sent or received surprises: the feed sources the data-source module registers as
 * "sent", "sentWithDrafts" and "received".
 */
typealias SurpriseListRepository = FeedSource
