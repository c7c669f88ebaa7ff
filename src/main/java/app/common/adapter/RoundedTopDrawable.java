/*
 * Paints a shape in the given color resource with rounded top corners. A path traces the two top
 * arcs and the band below them down to the radius height, then a rectangle covers the body down to
 * the bounds' height.
 */
package app.common.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.quaralio.R;

import app.database.util.TextHelper;

public final class RoundedTopDrawable extends Drawable {
    public final Context context;
    public final int colorRes;
    public final boolean stretchTop;
    public final float halfRadius;
    public final Paint paint = TextHelper.createAntiAliasPaint(true);
    public final Path path;
    public final float radius;

    public RoundedTopDrawable(Context context, boolean stretchTop, int colorRes) {
        this.context = context;
        this.stretchTop = stretchTop;
        this.colorRes = colorRes;
        this.path = new Path();
        this.paint.setColor(this.context.getColor(colorRes));
        this.radius = this.context.getResources().getDimension(R.dimen.topBarRadius);
        // arcTo takes an oval's bounding box, so a radius-wide box gives corners of halfRadius.
        // With a topBarRadius of 16 px, the arcs run from (0, 8) to (8, 0) and from (width - 8, 0)
        // to (width, 8).
        this.halfRadius = radius / (float) 2;
    }

    @Override
    public void draw(Canvas canvas) {
        float width = (float) getBounds().width();
        this.path.reset();

        // Top left
        this.path.arcTo(0.0F, 0.0F, this.radius, this.radius, 180.0F, 90.0F, false);

        // Top right
        this.path.lineTo(width - this.radius, 0.0F);
        this.path.arcTo(width - this.radius, 0.0F, width, this.radius, 270.0F, 90.0F, false);
        this.path.lineTo(width, this.radius);

        // Bottom right to bottom left
        this.path.lineTo(0.0F, this.radius);

        canvas.drawPath(this.path, this.paint);
        // With stretchTop, the rectangle starts at halfRadius, the height where both arcs end,
        // leaving the corners rounded. Without it, the rectangle starts at 0 and covers the full
        // bounds width and height.
        canvas.drawRect(0.0F, this.stretchTop ? this.halfRadius : 0.0F, (float) this.getBounds().width(), (float) this.getBounds().height(), this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as TRANSLUCENT because the areas outside the corner arcs can stay unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
