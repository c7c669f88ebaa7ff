package com.quaralio.lite_android.data_source

import app.data.response.HabitCategoryResponse
import app.data.response.HabitSubcategoryResponse
import app.data.response.TeamMemberResponse
import app.data.response.TrialSignUpResponse
import app.nomination.create.habits.HabitCategory
import app.trial.signup.TrialSignUpFlow
import app.ui.bindings.AvatarColors
import com.quaralio.lite_android.io.enums.GoalType
import com.quaralio.lite_android.io.enums.Role
import com.quaralio.lite_android.io.enums.TrialFlow
import com.quaralio.lite_android.io.model.nomination.TeamMember
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory

/**
 * The trial sign-up state the server reports; an absent or unknown flow is UNKNOWN and an absent
 * processed flag false.
 */
fun TrialSignUpResponse.toTrialSignUpFlow(): TrialSignUpFlow = TrialSignUpFlow(
    TrialFlow.values().firstOrNull { it.key == trialFlow?.flow } ?: TrialFlow.UNKNOWN,
    trialFlow?.processed ?: false,
    trialFlow?.workspace.orEmpty(),
    trialFlow?.initialName.orEmpty()
)

/** A member to nominate; owners and admins count as managers, the slug is the user name; none without an id. */
fun TeamMemberResponse.toTeamMember(): TeamMember? = id?.let {
    TeamMember(it, team_id ?: 0L, full_name.orEmpty(), email.orEmpty(), cover_image.orEmpty(), position.orEmpty(),
        profile_image.orEmpty(), role == Role.OWNER || role == Role.ADMIN, city.orEmpty(), state.orEmpty(), "",
        AvatarColors.initials(full_name), solterex, false, slug.orEmpty())
}

/**
 * A habit category, closed and without its habits until they load; its type is the goal type of
 * the same value (development for any other); none without an id.
 */
fun HabitCategoryResponse.toHabitCategory(): HabitCategory? = id?.let {
    HabitCategory(it, name.orEmpty(), description.orEmpty(), icon_url.orEmpty(), emptyList(),
        GoalType.values().firstOrNull { type -> type.value == categoryType } ?: GoalType.DEVELOPMENT, false)
}

/** A habit of a category; none without an id. */
fun HabitSubcategoryResponse.toHabitSubcategory(): HabitSubcategory? = id?.let {
    HabitSubcategory(it, active ?: false, description.orEmpty(), name.orEmpty(), icon_url.orEmpty())
}
