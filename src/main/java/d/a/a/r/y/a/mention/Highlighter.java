/*
 * A contract for returning a styled copy of a message; HashtagHighlighter implements it.
 */
package d.a.a.r.y.a.mention;

import android.text.Spannable;

public interface Highlighter {
    Spannable highlight(Spannable spannable);
}
