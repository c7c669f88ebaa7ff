/*
 * One-shot layout listener: after the read-more view is laid out, it stores the character offset
 * where the trimmed lines end, then has the view rebuild its text.
 */
package app.ui.widgets;

import android.view.ViewTreeObserver;

import java.util.Objects;

public final class TextLayoutLineListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReadMoreTextView textView;
    public TextLayoutLineListener(ReadMoreTextView view) {
        textView = view;
    }
    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes do not recompute the length.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ReadMoreTextView readMore = textView;
        int defaultTrimMode = ReadMoreTextView.DEFAULT_TRIM_MODE;
        Objects.requireNonNull(readMore);
        try {
            int lines = readMore.trimLines;
            if (lines == 0) {
                // A trim line count of zero falls back to the end of the first line.
                readMore.visibleLength = readMore.getLayout().getLineEnd(0);
            } else {
                int lineCount = readMore.getLineCount();
                // -1 when the requested line count is out of range
                readMore.visibleLength = 1 <= lines ? lineCount >= lines ? readMore.getLayout().getLineEnd(readMore.trimLines - 1) : -1 : -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.updateText();
    }
}
