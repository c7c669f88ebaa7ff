/*
 * Clickable span that expands an ExpandTextView. A click shows the stored full text if the view
 * allows expanding, and in every case tells the view's expand listener that it is now expanded.
 */
package app.ui.util;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quaralio.lite_android.commonToMainProject.ExpandTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableTextSpan extends ClickableSpan {

    public final ExpandTextView view;
    public final CharSequence text;

    public ExpandableTextSpan(ExpandTextView expandTextView, CharSequence text, SpannableStringBuilder spannableStringBuilder) {
        this.view = expandTextView;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ExpandTextView expandTextView = this.view;
        CharSequence text = this.text;
        if (expandTextView.getAllowExpand()) {
            expandTextView.setExpanded(true);
            expandTextView.setTextCompute(text);
            // Clearing the movement method means clickable spans in the text no longer receive
            // taps.
            expandTextView.setMovementMethod(null);
        }
        Function1 expandChangeListener = expandTextView.getExpandChangeListener();
        if (expandChangeListener != null) {
            expandChangeListener.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Not calling super leaves the paint unchanged, so the span gets no link colour or
        // underline.
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
