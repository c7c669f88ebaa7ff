/*
 * A marker interface with no methods; StaticMentionStyle implements it.
 */
package d.a.a.r.y.a.mention;

public interface MentionStyle {
}
