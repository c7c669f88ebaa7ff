package app.timeline.model

import app.list.delegates.ListItem

/** A review on a goal's timeline that gave stars ([rating]), with its message and hashtags. */
class TimelineRatingReview(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val initials: String,
    @JvmField val rating: Int,
    @JvmField val iconUrl: String,
    @JvmField val hashtags: List<String>,
    @JvmField val createdAt: Long
) : ListItem
