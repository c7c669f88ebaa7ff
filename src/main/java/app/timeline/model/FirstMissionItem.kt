package app.timeline.model

import app.list.delegates.ListItem

/** The welcome card above the goals while a first mission is open, greeting the user by [name]. */
class FirstMissionItem(@JvmField val name: String) : ListItem
