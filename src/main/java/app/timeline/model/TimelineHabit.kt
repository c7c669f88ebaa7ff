package app.timeline.model

import app.list.delegates.ListItem

/** A habit logged on a goal's timeline, and when. */
class TimelineHabit(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val initials: String,
    @JvmField val iconUrl: String,
    @JvmField val createdAt: Long
) : ListItem
