/*
 * Sorts mentions so that DefaultMentionSpanHost fills placeholders in text order.
 */
package d.a.a.r.y.a.mention;

import kotlin.comparisons.ComparisonsKt;

import com.quaralio.lite_android.io.model.feed.Mention;

import java.util.Comparator;

// Orders mentions by their position in the text.
public final class MentionPositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Both elements are cast to Mention, so a list of anything else fails here.
        return ComparisonsKt.compareValues(((Mention) first).getPosition(), ((Mention) second).getPosition());
    }
}
