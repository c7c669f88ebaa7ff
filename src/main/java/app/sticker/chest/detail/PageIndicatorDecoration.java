/*
 * Draws dots over the bottom of a horizontal RecyclerView, one per adapter item, plus a second dot
 * that marks the page in view. Sizes are fixed in dp at construction from the system display
 * density. Each draw pass lays out the whole row centred. It then asks a LinearLayoutManager for
 * the first visible item and slides the marker toward the next dot by how far that item has
 * scrolled off to the left, eased by an accelerate-decelerate curve.
 */
package app.sticker.chest.detail;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;
    public final float density;
    public final float dotSize;
    public final float dotSpacing;
    public final float strokeWidth;
    public final Interpolator interpolator;
    public final int indicatorMargin;
    public final float bottomOffset;
    public int inactiveColor;
    public int activeColor;

    public PageIndicatorDecoration() {
        Resources system = Resources.getSystem();
        this.density = system.getDisplayMetrics().density;
        this.dotSize = 4.0f * this.density;
        this.dotSpacing = 12.0f * this.density;
        this.strokeWidth = 4.0f * this.density;
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.indicatorMargin = (int) (16.0f * this.density);
        this.bottomOffset = this.density * 12.0f;
        this.inactiveColor = -570425344;
        this.activeColor = 855638016;
        Paint paint = new Paint();
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = BindingAdapters.intOrZero(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null);
        float width = this.dotSize * itemCount;
        int gapCount = itemCount - 1;
        // Gaps are clamped to zero for zero or one item. With 3 items at density 2, dots are 8px,
        // so 24px of dots plus two 24px gaps makes a row 72px long.
        float length = (gapCount <= 0 ? 0 : gapCount) * this.dotSpacing + width;
        float startX = (parent.getWidth() - length) / 2.0F;
        // The dot centre sits bottomOffset plus half the margin above the bottom edge: at density
        // 2 that is 24 + 16 = 40px up.
        float startY = parent.getHeight() - this.bottomOffset - this.indicatorMargin / 2.0F;
        this.paint.setColor(this.activeColor);
        float itemWidth = this.dotSize + this.dotSpacing;
        float dotX = startX;
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(dotX, startY, this.dotSize / 2.0F, this.paint);
            dotX += itemWidth;
        }
        RecyclerView.LayoutManager parentLayoutManager = parent.getLayoutManager();
        LinearLayoutManager layoutManager = (LinearLayoutManager) (!(parentLayoutManager instanceof LinearLayoutManager) ? null : parentLayoutManager);
        // Without a LinearLayoutManager, current stays -1 and only the base row is drawn.
        int current = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : -1;
        if (current != -1) {
            View currentView = layoutManager != null ? layoutManager.findViewByPosition(current) : null;
            int left = BindingAdapters.intOrZero(currentView != null ? Integer.valueOf(currentView.getLeft()) : null);
            int viewWidth = BindingAdapters.intOrZero(currentView != null ? Integer.valueOf(currentView.getWidth()) : null);
            BindingAdapters.intOrZero(currentView != null ? Integer.valueOf(currentView.getRight()) : null);
            // This is the fraction of the first visible item scrolled off the left. Left -300 on a
            // 600px item gives 0.5, which the accelerate-decelerate curve maps to 0.5.
            float positionOffset = this.interpolator.getInterpolation((float) (left * -1) / viewWidth);
            this.paint.setColor(this.inactiveColor);
            float activeX = (this.dotSize + this.dotSpacing) * current + startX;
            if (positionOffset == 0.0f) {
                c.drawCircle(activeX, startY, this.dotSize / 2.0F, this.paint);
            } else {
                // The marker moves by the offset times one dot pitch, so at 0.5 it sits halfway
                // between the current dot and the next.
                float shiftX = (this.dotSpacing * positionOffset) + (this.dotSize * positionOffset);
                c.drawCircle(shiftX + activeX, startY, this.dotSize / 2.0F, this.paint);
            }
        }
    }
}
