package d.a.a.r.y.a.mention;

import s1.s.b.o;

/**
 * Style type built from a replacement string; it holds no fields.
 */
public final class StaticMentionStyle implements MentionStyle {
    public StaticMentionStyle(String mentionReplacement) {
        o.e(mentionReplacement, "mentionReplacement");
    }
}
