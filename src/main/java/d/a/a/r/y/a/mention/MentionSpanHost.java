/*
 * Adds a click callback to MentionSpanApplier, so the spans a host creates can report which
 * mention was tapped.
 */
package d.a.a.r.y.a.mention;

import com.quaralio.lite_android.io.model.feed.Mention;

public interface MentionSpanHost extends MentionSpanApplier {

    interface OnMentionClickListener {
        void onMentionClick(Mention mention);
    }

    void setOnMentionClickListener(OnMentionClickListener onMentionClickListener);
}
