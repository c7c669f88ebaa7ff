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
    public float lastBottom;
    public float lastLeft;
    public float lastRight;
    public final Path path;
    public final int padding;
    public float previousWidth;
    public final Paint strokePaint;

    /**
     * i4 is the colour and i5 a mask of defaulted arguments: bit 4 makes the colour -1 (opaque
     * white), and bit 8 makes the alignment CENTER.
     */
    public RoundedBackgroundSpan(int i, int i2, int i4, TextAlign textAlign, int i5) {
        i4 = (i5 & 4) != 0 ? -1 : i4;
        textAlign = (i5 & 8) != 0 ? TextAlign.CENTER : textAlign;
        Intrinsics.checkNotNullParameter(textAlign, "alignment");
        this.padding = i;
        this.cornerRadius = i2;
        this.bounds = new RectF();
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        this.path = new Path();
        // -1 marks that no line has been drawn yet.
        this.previousWidth = -1.0f;
        this.lastLeft = -1.0f;
        this.lastRight = -1.0f;
        this.lastBottom = -1.0f;
        this.alignment = TextAlign.CENTER;
        setColorAndAlpha(i4, 1.0f);
        Intrinsics.checkNotNullParameter(textAlign, "alignment");
        this.alignment = textAlign;
    }

    public final void setColorAndAlpha(int i, float f) {
        this.fillPaint.setColor(i);
        this.strokePaint.setColor(i);
        // Alpha is a 0–1 fraction scaled to 0–255, so 0.5 gives 127. It is set after setColor
        // because setColor also replaces alpha.
        this.fillPaint.setAlpha((int) (f * ((float) 255)));
        this.strokePaint.setAlpha((int) (f * ((float) 255)));
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int i, int i2, int i4, int i5, int i6, CharSequence charSequence, int i9, int i10, int i11) {
        float f;
        float f2;
        Canvas canvas2 = canvas;
        Intrinsics.checkNotNullParameter(canvas2, "c");
        Intrinsics.checkNotNullParameter(paint, "p");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        float paint2 = paint.measureText(charSequence, i9, i10);
        int i12 = this.padding;
        // Box width is text width plus padding on both sides, e.g. 100 px of text with padding 8
        // gives 116.
        float f5 = paint2 + ((float) (i12 * 2));
        // Branches on the enum's declaration order, so reordering the TextAlign constants changes
        // which branch each alignment takes.
        int ordinal = this.alignment.ordinal();
        if (ordinal == 1) {
            // Box runs from -padding to width - padding, measured from x = 0.
            f = -((float) i12);
            f2 = f5 + f;
        } else if (ordinal == 2) {
            // Box ends one padding past the right edge i2 and extends its full width to the left.
            f = ((float) i2) - f5 + ((float) i12);
            f2 = (float) (i2 + i12);
        } else {
            // Equal margins of (right - width) / 2: right 300 and width 116 give a box from 92 to
            // 208.
            float f6 = (float) ((i2 - f5) / 2);
            f2 = ((float) i2) - f6;
            f = f6;
        }
        this.bounds.set(f, (float) i4, f2, (float) i6);
        if (i11 == 0) {
            int i13 = this.cornerRadius;
            canvas.drawRoundRect(this.bounds, (float) i13, (float) i13, this.fillPaint);
        } else {
            // Later lines draw one closed outline around this box and the previous one, using the
            // saved last* values. strokePaint keeps Paint's default FILL style, so the outline is
            // filled.
            this.path.reset();
            // Positive when this line is wider than the previous one.
            float f7 = f5 - this.previousWidth;
            // Horizontal offset of the joins with the previous line, half the capped width difference
            float signum = ((float) (-Math.signum(f7))) * RangesKt.coerceAtMost(((float) (this.cornerRadius * 2)), Math.abs(f7 / 2.0f)) / 2.0f;
            float f8 = this.lastLeft;
            this.path.moveTo(f8, this.lastBottom - ((float) this.cornerRadius));
            // Left-aligned lines share a left edge, so that join is a straight segment instead of
            // a curve.
            if (this.alignment != TextAlign.LEFT) {
                this.path.cubicTo(this.lastLeft, this.lastBottom - ((float) this.cornerRadius), this.lastLeft, this.bounds.top, f8 + signum, this.bounds.top);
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
            // Right-aligned lines share a right edge, so only a straight segment joins them there.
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
            canvas.drawPath(this.path, this.strokePaint);
        }
        // Saved for the next line's join; they only match if lines arrive in order.
        this.previousWidth = f5;
        this.lastLeft = this.bounds.left;
        this.lastRight = this.bounds.right;
        this.lastBottom = this.bounds.bottom;
        float f9 = this.bounds.top;
    }
}
