/*
 * A contract for applying a list of mentions to a message and returning the styled result.
 */
package d.a.a.r.y.a.mention;

import android.text.Spannable;

import com.quaralio.lite_android.io.model.feed.Mention;

import java.util.List;

public interface MentionSpanApplier {
    Spannable apply(Spannable spannable, List<Mention> mentions);
}
