/*
 * Gson-mapped result of a trial sign-up, holding the team id and a nested trial_flow object.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class TrialSignUpResponse(
    @SerializedName("team_id") val teamId: Long?,
    @SerializedName("trial_flow") val trialFlow: TrialFlow?
) {
    /**
     * processed is a nullable Boolean, so a missing key stays null and can be told apart from
     * false.
     */
    data class TrialFlow(
        @SerializedName("flow") val flow: String?,
        @SerializedName("processed") val processed: Boolean?,
        @SerializedName("workspace") val workspace: String?,
        @SerializedName("initial_name") val initialName: String?
    )
}
