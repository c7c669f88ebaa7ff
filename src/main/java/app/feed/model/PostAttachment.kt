package app.feed.model

/**
 * A gallery item of a post already uploaded: its file, the local uri it came from and when.
 */
data class PostAttachment(
    val fileData: FileData,
    val uri: String,
    val timestamp: Long
)
