package app.draft

/**
 * Stored as RecordVideoDraft.soundDraftInfo, so its equals and hashCode feed into that class's.
 * Nothing here ties startPlayPosition to endPlayPosition or to songDuration: all three are stored
 * exactly as given.
 */
data class SongDraftInfo(
    @JvmField val songUrl: String = "",
    @JvmField val songName: String = "",
    @JvmField val songId: String = "",
    @JvmField val author: String = "",
    @JvmField val imageUrl: String = "",
    @JvmField val songDuration: Long = 0L,
    @JvmField val startPlayPosition: Long = 0L,
    @JvmField val endPlayPosition: Long = 0L,
    @JvmField val audioVolume: Float = 0f,
    @JvmField val fromMusicSelected: String? = null
)
