package app.profile.surprises

import app.feed.state.DraftsSurprise
import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType

/**
 * A page of the profile that lists one type of surprises.
 */
interface SurpriseListView {

    /**
     * Accepts a list of any DraftsSurprise subtype. type reports which list type this view is for.
     */
    fun submitItems(surprises: List<DraftsSurprise>)

    val type: ProfileVideoListType
}
