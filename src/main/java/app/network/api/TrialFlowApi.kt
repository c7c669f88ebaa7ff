/*
 * Declares two Retrofit PUT calls for the trial flow, one for the team and one for the company,
 * each with its own body type and reply type.
 */
package app.network.api

import app.signup2.SignUpCreateTeamBody
import app.signup2.SignUpCreateTeamResponse
import app.signup2.SignUpCreateWorkspaceBody
import app.signup2.SignUpCreateWorkspaceResponse
import retrofit2.http.Body
import retrofit2.http.PUT

interface TrialFlowApi {

    @PUT("/api/v1/trial_flow/team")
    suspend fun updateTrialTeam(@Body body: SignUpCreateTeamBody): SignUpCreateTeamResponse

    @PUT("/api/v1/trial_flow/company")
    suspend fun updateTrialCompany(@Body body: SignUpCreateWorkspaceBody): SignUpCreateWorkspaceResponse
}
