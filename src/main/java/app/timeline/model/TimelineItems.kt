package app.timeline.model

import app.list.delegates.ListItem

/*
 * The rows of a goal's timeline, as GoalsViewModel maps the server's timeline entries to them:
 * nominations, reviews by how their success type is shown (a number, an image, a star rating) and
 * habit entries. Fields are plain Java fields for the timeline's binding classes.
 */

/** A nomination for the goal: who nominated ([initials] holds their full name), when. */
data class TimelineNominate(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val message: String,
    @JvmField val initials: String?,
    @JvmField val iconUrl: String,
    @JvmField val dateCreated: String
) : ListItem

/** A review answered with a number, rounded to a whole one. */
data class TimelineNumberReview(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val initials: String?,
    @JvmField val rating: Int,
    @JvmField val iconUrl: String,
    @JvmField val hashtags: List<String>,
    @JvmField val createdAt: String
) : ListItem

/** A review answered with an image (growth, emoji, thumbs): its icon and the answer's text. */
data class TimelineImageReview(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val initials: String?,
    @JvmField val iconUrl: String,
    @JvmField val hashtags: List<String>,
    @JvmField val ratingIcon: String?,
    @JvmField val stringifiedRating: String?,
    @JvmField val createdAt: String
) : ListItem

/** A review answered with stars. */
data class TimelineRatingReview(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val initials: String?,
    @JvmField val rating: Int,
    @JvmField val iconUrl: String,
    @JvmField val hashtags: List<String>,
    @JvmField val createdAt: String
) : ListItem

/** A fulfilment of the goal's habit. */
data class TimelineHabit(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val initials: String?,
    @JvmField val iconUrl: String
) : ListItem
