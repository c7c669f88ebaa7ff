/*
 * Captures TargetUser as the runtime Type that MemberInfoConverter uses for parsing.
 */
package app.converters;

import app.data.dto.TargetUser;
import com.google.gson.reflect.TypeToken;

public final class MemberInfoToken extends TypeToken<TargetUser> {
}
