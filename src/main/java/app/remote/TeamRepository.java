package app.remote;

import com.quaralio.lite_android.io.model.MentionOutputDTO;
import com.quaralio.lite_android.io.model.feed.ParentNomination;
import com.quaralio.lite_android.io.model.nomination.TeamMember;

import api.request.CreateNominationRequest;
import app.data.response.NominateResponse;
import app.nomination.create.habits.HabitCategory;

import java.util.List;

import m1.q.w;
import s1.p.c;

/**
 * Team calls. Only observeTeams returns its value directly, with no continuation.
 */
public interface TeamRepository {
    /**
     * The nomination text and its mention list are sent together for one team.
     */
    Object createNomination(long teamId, String message, List<MentionOutputDTO> mentions, c<? super ParentNomination> continuation);

    Object createTeam(CreateNominationRequest createNominationRequest, c<? super NominateResponse> continuation);

    Object getTeamMembers(long teamId, long userId, c<? super List<TeamMember>> continuation);

    Object getTeams(boolean refresh, c<? super List<HabitCategory>> continuation);

    w<List<HabitCategory>> observeTeams();
}
