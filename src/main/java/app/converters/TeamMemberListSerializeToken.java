/*
 * Captures List<TeamMember> as a Gson Type used when serializing team member lists.
 */
package app.converters;

import com.quaralio.lite_android.io.model.nomination.TeamMember;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TeamMemberListSerializeToken extends TypeToken<List<TeamMember>> {
}
