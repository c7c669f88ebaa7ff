/*
 * Captures TargetUser as a Gson Type. It is the same type that MemberInfoToken holds.
 */
package app.converters;

import app.data.dto.TargetUser;
import com.google.gson.reflect.TypeToken;

public final class MemberInfoSerializeToken extends TypeToken<TargetUser> {
}
