/*
 * Line background span that draws a padded, rounded box behind each line of text, placed according
 * to a TextAlign setting. The first line gets a plain rounded rectangle. Each later line is drawn
 * as one path joined to the previous line's box, using the edges and width saved by the previous
 * drawBackground call. Results therefore depend on lines being drawn in order on one instance, and
 * one RectF and one Path are reused across calls.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import com.quaralio.consumer.ui.video.preview.text_edit.TextAlign;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RoundedBackgroundSpan implements LineBackgroundSpan {
    public TextAlign alignment;
    public final RectF bounds;
    public final int cornerRadius;
    public final Paint fillPaint;
    /**
     * lastLeft, lastRight, lastBottom and previousWidth describe the box drawn for the previous
     * line. All four start at -1 until a first line has been drawn.
     */
    public float lastBottom;
    public float lastLeft;
    public float lastRight;
    public final Path path;
    public final int padding;
    public float previousWidth;
    public final Paint strokePaint;

    /**
     * defaults is a mask of defaulted arguments: bit 4 makes the colour -1 (opaque
     * white), and bit 8 makes the alignment CENTER.
     */
    public RoundedBackgroundSpan(int padding, int cornerRadius, int color, TextAlign textAlign, int defaults) {
        color = (defaults & 4) != 0 ? -1 : color;
        textAlign = (defaults & 8) != 0 ? TextAlign.CENTER : textAlign;
        Intrinsics.checkNotNullParameter(textAlign, "alignment");
        this.padding = padding;
        this.cornerRadius = cornerRadius;
        this.bounds = new RectF();
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        this.path = new Path();
        this.previousWidth = -1.0f;
        this.lastLeft = -1.0f;
        this.lastRight = -1.0f;
        this.lastBottom = -1.0f;
        this.alignment = TextAlign.CENTER;
        setColorAndAlpha(color, 1.0f);
        Intrinsics.checkNotNullParameter(textAlign, "alignment");
        this.alignment = textAlign;
    }

    /**
     * Colour is set before alpha because Paint.setColor also replaces the alpha channel. Alpha is
     * scaled from 0..1 without clamping; for example, 0.5 gives (int) 127.5 = 127.
     */
    public final void setColorAndAlpha(int color, float alpha) {
        this.fillPaint.setColor(color);
        this.strokePaint.setColor(color);
        this.fillPaint.setAlpha((int) (alpha * ((float) 255)));
        this.strokePaint.setAlpha((int) (alpha * ((float) 255)));
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        float boxLeft;
        float boxRight;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(paint, "p");
        Intrinsics.checkNotNullParameter(text, "text");
        // Box width is this line's measured text plus padding on both sides; for example, text 100
        // with padding 10 gives 120.
        float textWidth = paint.measureText(text, start, end);
        float boxWidth = textWidth + ((float) (this.padding * 2));
        int ordinal = this.alignment.ordinal();
        // With that 120 box: ordinal 1 spans -10 to 110, ignoring the left argument. Ordinal 2
        // with right 500 spans 390 to 510. Any other ordinal centres the box in 0..right, giving a
        // margin of (500 - 120) / 2 = 190 and a span of 190 to 310.
        if (ordinal == 1) {
            boxLeft = -((float) this.padding);
            boxRight = boxWidth + boxLeft;
        } else if (ordinal == 2) {
            // Box ends one padding past the right edge and extends its full width to the left.
            boxLeft = ((float) right) - boxWidth + ((float) this.padding);
            boxRight = (float) (right + this.padding);
        } else {
            float margin = (float) ((right - boxWidth) / 2);
            boxRight = ((float) right) - margin;
            boxLeft = margin;
        }
        this.bounds.set(boxLeft, (float) top, boxRight, (float) bottom);
        if (lineNumber == 0) {
            canvas.drawRoundRect(this.bounds, (float) this.cornerRadius, (float) this.cornerRadius, this.fillPaint);
        } else {
            this.path.reset();
            // The difference is positive when this line is wider. With cornerRadius 8, widths 120
            // then 160 give a delta of 40, min(16, 20) / 2 = 8 and an offset of -8. Widths 120
            // then 100 give min(16, 10) / 2 = 5 and an offset of +5. Equal widths give 0, and the
            // offset never exceeds cornerRadius in size.
            float widthDelta = boxWidth - this.previousWidth;
            // Horizontal offset of the joins with the previous line, half the capped width difference
            float signum = ((float) (-Math.signum(widthDelta))) * RangesKt.coerceAtMost(((float) (this.cornerRadius * 2)), Math.abs(widthDelta / 2.0f)) / 2.0f;
            // The outline starts on the previous box's left edge, one radius above its bottom, so
            // it overlaps the box already drawn and leaves no gap at the join.
            this.path.moveTo(this.lastLeft, this.lastBottom - ((float) this.cornerRadius));
            // For every alignment except LEFT, the previous left edge curves into this line's top
            // through the offset; for LEFT a straight segment is used instead.
            if (this.alignment != TextAlign.LEFT) {
                this.path.cubicTo(this.lastLeft, this.lastBottom - ((float) this.cornerRadius), this.lastLeft, this.bounds.top, this.lastLeft + signum, this.bounds.top);
            } else {
                this.path.lineTo(this.lastLeft, this.lastBottom + ((float) this.cornerRadius));
            }
            this.path.lineTo(this.bounds.left - signum, this.bounds.top);
            this.path.cubicTo(this.bounds.left - signum, this.bounds.top, this.bounds.left, this.bounds.top, this.bounds.left, this.bounds.top + ((float) this.cornerRadius));
            this.path.lineTo(this.bounds.left, this.bounds.bottom - ((float) this.cornerRadius));
            this.path.cubicTo(this.bounds.left, this.bounds.bottom - ((float) this.cornerRadius), this.bounds.left, this.bounds.bottom, this.bounds.left + ((float) this.cornerRadius), this.bounds.bottom);
            this.path.lineTo(this.bounds.right - ((float) this.cornerRadius), this.bounds.bottom);
            this.path.cubicTo(this.bounds.right - ((float) this.cornerRadius), this.bounds.bottom, this.bounds.right, this.bounds.bottom, this.bounds.right, this.bounds.bottom - ((float) this.cornerRadius));
            this.path.lineTo(this.bounds.right, this.bounds.top + ((float) this.cornerRadius));
            // Mirror of the left join: except for RIGHT, the right side curves over to the
            // previous box's right edge; for RIGHT it runs straight to that edge.
            if (this.alignment != TextAlign.RIGHT) {
                this.path.cubicTo(this.bounds.right, this.bounds.top + ((float) this.cornerRadius), this.bounds.right, this.bounds.top, this.bounds.right + signum, this.bounds.top);
                this.path.lineTo(this.lastRight - signum, this.bounds.top);
                this.path.cubicTo(this.lastRight - signum, this.bounds.top, this.lastRight, this.bounds.top, this.lastRight, this.lastBottom - ((float) this.cornerRadius));
            } else {
                this.path.lineTo(this.lastRight, this.lastBottom - ((float) this.cornerRadius));
            }
            this.path.cubicTo(this.lastRight, this.lastBottom - ((float) this.cornerRadius), this.lastRight, this.lastBottom, this.lastRight - ((float) this.cornerRadius), this.lastBottom);
            this.path.lineTo(this.lastLeft + ((float) this.cornerRadius), this.lastBottom);
            this.path.cubicTo(this.lastLeft + ((float) this.cornerRadius), this.lastBottom, this.lastLeft, this.lastBottom, this.lastLeft, this.bounds.top - ((float) this.cornerRadius));
            // strokePaint keeps Paint's default FILL style, so the joined outline is filled in the
            // same colour and alpha as the first line's box.
            canvas.drawPath(this.path, this.strokePaint);
        }
        // Saves this box for the next line's join. This must run after drawing, because the path
        // above reads the previous line's values.
        this.previousWidth = boxWidth;
        this.lastLeft = this.bounds.left;
        this.lastRight = this.bounds.right;
        this.lastBottom = this.bounds.bottom;
    }
}
