/*
 * Requests the first page of one team member's habit subcategories, twenty per page.
 */
package com.quaralio.lite_android.ui.nomination.habits

import app.animation.Result2
import app.data.response.PagedList
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember

suspend fun NominationSelectHabitViewModel.fetchIndividualHabits(
    individualForNomination: NominationTeamMember
): Result2<PagedList<HabitSubcategory>> {
    // A null cursor asks for the first page; loadMoreIndividualHabits passes the last loaded id
    // instead.
    return getHabitsInteractor.getHabitSubcategories(
        individualForNomination.id,
        20,
        null
    )
}
