package d.a.a.r.y.a.suggest

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest

/**
 * Supplies typed mention suggestions for the query text.
 */
interface MentionSuggestSource {
    suspend fun provide(searchText: String?): List<MentionSuggest>
}
