package d.a.a.r.y.a.suggest

/**
 * Looks up items for a mention query; list elements come back untyped.
 */
interface MentionSearchSource {
    suspend fun loadSuggestions(query: String): List<Any>
}
