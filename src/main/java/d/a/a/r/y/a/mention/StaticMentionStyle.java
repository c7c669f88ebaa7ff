/*
 * A MentionStyle whose constructor rejects a null replacement string and keeps no state.
 */
package d.a.a.r.y.a.mention;

import kotlin.jvm.internal.Intrinsics;

public final class StaticMentionStyle implements MentionStyle {
    public StaticMentionStyle(String mentionReplacement) {
        Intrinsics.checkNotNullParameter(mentionReplacement, "mentionReplacement");
    }
}
