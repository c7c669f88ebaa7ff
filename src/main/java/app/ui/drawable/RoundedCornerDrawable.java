/*
 * Paints a solid-color shape whose top two corners are arcs of the card corner radius. The color
 * and radius are resolved once from the context in the constructor. draw rebuilds a shared Path
 * from the current bounds width on every call and then fills the bounds with a rectangle. setAlpha
 * and setColorFilter do nothing, so callers cannot tint or fade it through the Drawable API.
 */
package app.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.quaralio.R;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedCornerDrawable extends Drawable {
    public final Context context;
    public final boolean roundBottom;
    public final int colorRes;
    public final android.graphics.Path path;
    public final android.graphics.Paint paint;
    public final float radius;
    public final float halfRadius;
    
    public RoundedCornerDrawable(final Context context,
    	final boolean roundBottom, final int colorRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.roundBottom = roundBottom;
        this.colorRes = colorRes;
        this.path = new android.graphics.Path();
        final android.graphics.Paint paint = TextHelper.newPaint(true);
        paint.setColor(context.getColor(colorRes));
        this.paint = paint;
        this.radius = this.context.getResources().getDimension(R.dimen.cardCornerRadius);
        // halfRadius is the top edge of the body rectangle when roundBottom is set. For example, a
        // 16 px radius starts the rectangle at y = 8.
        this.halfRadius = this.radius / 2;
    }
    
    public void draw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        final float width = (float)this.getBounds().width();
        // The path field is reused across draws. Without the reset, each draw would append another
        // outline to the previous ones.
        this.path.reset();
        final android.graphics.Path path = this.path;
        final float radius = this.radius;
        // This quarter arc runs from 180 to 270 degrees inside the radius-by-radius box at the
        // top-left, forming the left corner.
        path.arcTo(0.0f, 0.0f, radius, radius, 180.0f, 90.0f, false);
        this.path.lineTo(width - this.radius, 0.0f);
        // The second quarter arc runs from 270 to 360 degrees inside the radius-wide box at the
        // top-right corner.
        this.path.arcTo(width - this.radius, 0.0f, width, this.radius, 270.0f, 90.0f, false);
        this.path.lineTo(width, this.radius);
        this.path.lineTo(0.0f, this.radius);
        canvas.drawPath(this.path, this.paint);
        // Fills the full width, from y = halfRadius (with roundBottom) or y = 0 (without) down to
        // the bounds height. The arcs above stay visible only where this rectangle does not reach.
        canvas.drawRect(0.0f, this.roundBottom ? this.halfRadius : 0.0f, (float)this.getBounds().width(), (float)this.getBounds().height(), this.paint);
    }
    
    public void setAlpha(final int alpha) {
    }
    
    public void setColorFilter(final ColorFilter colorFilter) {
    }
    
    public int getOpacity() {
        // Translucent, since the rounded corners leave pixels unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
