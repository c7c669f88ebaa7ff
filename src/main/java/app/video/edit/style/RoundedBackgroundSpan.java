/*
 * Line background span that paints a rounded, padded box behind each line of text, placed by the
 * chosen alignment. The first line gets a plain rounded rectangle. Each later line draws a path
 * that also traces the previous line's box and curves between the two widths. Fields carry the
 * previous line's box between calls, so lines must be drawn in order, with lineNumber 0 first in
 * each pass.
 */
package app.video.edit.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import com.quaralio.lite_android.ui.video.preview.text_edit.TextAlign;

public final class RoundedBackgroundSpan implements LineBackgroundSpan {

    public final int padding;
    public final int cornerRadius;
    public final RectF rect;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path path;
    /**
     * State carried from one drawBackground call to the next: the previous line's padded width and
     * box edges. These start at -1 until the first line sets them.
     */
    public float previousEnd;
    public float left;
    public float right;
    public float bottom;
    public TextAlign align;

    public RoundedBackgroundSpan(
            int padding,
            int cornerRadius,
            int color,
            TextAlign alignment,
            int defaults) {
        // Default-argument mask: bit 4 selects the default color, bit 8 the default alignment
        if ((defaults & 4) != 0) {
            color = -1;
        }
        if ((defaults & 8) != 0) {
            alignment = TextAlign.CENTER;
        }
        this.padding = padding;
        this.cornerRadius = cornerRadius;
        rect = new RectF();
        fillPaint = new Paint();
        strokePaint = new Paint();
        path = new Path();
        previousEnd = -1F;
        left = -1F;
        right = -1F;
        bottom = -1F;
        // The color is applied at full opacity before the requested alignment replaces the CENTER
        // placeholder.
        align = TextAlign.CENTER;
        setColorAlpha(color, 1f);
        align = alignment;
    }

    public final void setColorAlpha(int color, float alpha) {
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        // Alpha is a 0..1 fraction scaled to 0..255 and truncated; for example, 0.5 gives 127.
        fillPaint.setAlpha((int) (255 * alpha));
        strokePaint.setAlpha((int) (255 * alpha));
    }

    @Override
    public void drawBackground(
            Canvas c,
            Paint p,
            int left,
            int right,
            int top,
            int baseline,
            int bottom,
            CharSequence text,
            int start,
            int end,
            int lineNumber) {
        // Padded width: text measuring 80 px with padding 10 gives 100.
        float width = p.measureText(text, start, end) + 2 * padding;
        float rectLeft;
        float rectRight;
        switch (align) {
            case LEFT:
                // LEFT ignores the left argument and anchors the box at -padding.
                rectLeft = -padding;
                rectRight = rectLeft + width;
                break;
            case RIGHT:
                // With right 400, width 100 and padding 10, the box spans 310 to 410, extending
                // padding past the right edge.
                rectLeft = right - width + padding;
                rectRight = right + padding;
                break;
            case CENTER:
            default: {
                // Centered: right 400 and width 100 give 150 to 250.
                rectLeft = (right - width) / 2;
                rectRight = right - rectLeft;
                break;
            }
        }
        rect.set(rectLeft, top, rectRight, bottom);
        // The first text line has no predecessor to join, so it draws a plain rounded rectangle
        // with fillPaint.
        if (lineNumber == 0) {
            c.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        } else {
            // Joins this line's rectangle to the previous line's with rounded transitions
            path.reset();
            // With width 100, previousEnd 60 and cornerRadius 10: widthDiff is 40, min(20, 20) is
            // 20, halved to 10 and negated to -10. The correction therefore never exceeds
            // cornerRadius in size.
            float widthDiff = width - previousEnd;
            float diffCorrection = -Math.signum(widthDiff) * kotlin.ranges.RangesKt.coerceAtMost(cornerRadius * 2.0F, Math.abs(widthDiff / 2.0F)) / 2;
            path.moveTo(this.left, this.bottom - cornerRadius);
            // Left and right alignment keep one edge flush, so that side uses a straight segment
            // instead of a curved transition.
            if (align != TextAlign.LEFT) {
                path.cubicTo(this.left, this.bottom - cornerRadius, this.left, rect.top, this.left + diffCorrection, rect.top);
            } else {
                path.lineTo(this.left, this.bottom + cornerRadius);
            }
            path.lineTo(rect.left - diffCorrection, rect.top);
            path.cubicTo(rect.left - diffCorrection, rect.top, rect.left, rect.top, rect.left, rect.top + cornerRadius);
            path.lineTo(rect.left, rect.bottom - cornerRadius);
            path.cubicTo(rect.left, rect.bottom - cornerRadius, rect.left, rect.bottom, rect.left + cornerRadius, rect.bottom);
            path.lineTo(rect.right - cornerRadius, rect.bottom);
            path.cubicTo(rect.right - cornerRadius, rect.bottom, rect.right, rect.bottom, rect.right, rect.bottom - cornerRadius);
            path.lineTo(rect.right, rect.top + cornerRadius);
            if (align != TextAlign.RIGHT) {
                path.cubicTo(rect.right, rect.top + cornerRadius, rect.right, rect.top, rect.right + diffCorrection, rect.top);
                path.lineTo(this.right - diffCorrection, rect.top);
                path.cubicTo(this.right - diffCorrection, rect.top, this.right, rect.top, this.right, this.bottom - cornerRadius);
            } else {
                path.lineTo(this.right, this.bottom - cornerRadius);
            }
            path.cubicTo(this.right, this.bottom - cornerRadius, this.right, this.bottom, this.right - cornerRadius, this.bottom);
            path.lineTo(this.left + cornerRadius, this.bottom);
            path.cubicTo(this.left + cornerRadius, this.bottom, this.left, this.bottom, this.left, rect.top - cornerRadius);
            c.drawPath(path, strokePaint);
        }
        // Saved after drawing because the path above reads the previous line's values from these
        // fields.
        previousEnd = width;
        this.left = rect.left;
        this.right = rect.right;
        this.bottom = rect.bottom;
        float top2 = rect.top;
    }
}
