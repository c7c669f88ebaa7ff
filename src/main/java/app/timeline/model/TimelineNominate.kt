package app.timeline.model

import app.list.delegates.ListItem

/** A nomination on a goal's timeline: who was nominated ([name], their avatar) and when. */
class TimelineNominate(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val message: String,
    @JvmField val initials: String,
    @JvmField val iconUrl: String,
    @JvmField val dateCreated: Long
) : ListItem
