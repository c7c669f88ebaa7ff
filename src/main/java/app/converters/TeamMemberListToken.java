/*
 * Captures List<TeamMember> as a runtime Type used when parsing team member lists.
 */
package app.converters;

import com.quaralio.lite_android.io.model.nomination.TeamMember;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TeamMemberListToken extends TypeToken<List<TeamMember>> {
}
