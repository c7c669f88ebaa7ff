package app.chartlist.model

/**
 * A catalog playlist with its cover and name.
 */
data class PlayListItem(
    override val id: String,
    @JvmField val name: String?,
    @JvmField val imageUrl: String?,
) : ListItem()
