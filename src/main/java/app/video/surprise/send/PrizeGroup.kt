package app.video.surprise.send

import app.common.adapter.Identifiable

/**
 * A prize category entry, identified by its int id. All three fields take part in equals, so
 * toggling isSelected makes the entry unequal even with the same id.
 */
data class PrizeGroup(
    override val id: Int,
    @JvmField val name: String,
    @JvmField val isSelected: Boolean = false
) : Identifiable<Int>
