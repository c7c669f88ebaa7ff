package app.nomination.usecase

import app.data.response.PagedList
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember

interface NominationTeamSaver {
    suspend fun clearTeamSelection()

    /**
     * This is the only save that takes an id, and that id is a nullable Long.
     */
    suspend fun saveHabitSubcategories(items: PagedList<HabitSubcategory>, id: Long?)

    /**
     * Team members are saved as a PagedList, as subcategories are.
     */
    suspend fun saveTeamMembers(items: PagedList<NominationTeamMember>)
}
