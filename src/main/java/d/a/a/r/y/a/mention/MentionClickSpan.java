/*
 * A clickable span placed over a mention name. When the name is tapped, it passes the mention to
 * the listener currently set on its owning host. It does not change how the text is drawn.
 */
package d.a.a.r.y.a.mention;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quaralio.lite_android.io.model.feed.Mention;

import kotlin.jvm.internal.Intrinsics;

public final class MentionClickSpan extends ClickableSpan {
    public final Mention mention;
    public final DefaultMentionSpanHost owner;

    public MentionClickSpan(DefaultMentionSpanHost owner, Mention mention) {
        this.owner = owner;
        this.mention = mention;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // The listener is read at click time, so it may have been set, replaced or cleared since
        // the span was created.
        DefaultMentionSpanHost.OnMentionClickListener onMentionClickListener = this.owner.listener;
        // With no listener set, a tap does nothing.
        if (onMentionClickListener != null) {
            onMentionClickListener.onMentionClick(this.mention);
        }
    }

    // Leaves the paint untouched so the link styling is not applied.
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
