package app.feed.model

/**
 * An uploaded file, known by the id the upload service gave it.
 */
data class FileData(val id: String)
