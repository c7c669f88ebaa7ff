package app.timeline.model

import app.list.delegates.ListItem

/** A review on a goal's timeline that picked an image (its [ratingIcon] and the rating as text). */
class TimelineImageReview(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val initials: String,
    @JvmField val iconUrl: String,
    @JvmField val hashtags: List<String>,
    @JvmField val ratingIcon: String?,
    @JvmField val stringifiedRating: String?,
    @JvmField val createdAt: Long
) : ListItem
