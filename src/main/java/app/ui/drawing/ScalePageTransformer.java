/*
 * Scales pager pages down and slides them inward as they move away from center, so neighbouring
 * pages show beside the current one. The centered page keeps full size, and no page drops below
 * minScale. The inward shift uses a margin of 24dp, converted to pixels when the transformer is
 * built.
 */
package app.ui.drawing;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.quaralio.R;

import app.media.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    public static final Companion COMPANION = new Companion(null);
    public final float minScale;
    public final int pageMargin;
    public final ViewPager2 viewPager;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ScalePageTransformer(ViewPager2 viewPager2, float minScale) {
        this.viewPager = viewPager2;
        this.minScale = minScale;
        this.pageMargin = ViewExtensionsKt.dpToPx(viewPager2, 24.0f);
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        // Every page must contain a view with this id, since its width is read on the next line.
        View transformView = page.findViewById(R.id.transformView);
        // Horizontal gap on each side between the page and its transformed content
        int sideGap = (width - transformView.getWidth()) / 2;
        float scale = this.minScale;
        // The scale is max(minScale, 1 - |position|); for example, with minScale 0.8, position 0.1
        // gives 0.9 and position 0.5 gives 0.8.
        float abs = 1 - Math.abs(position);
        if (scale < abs) {
            scale = abs;
        }
        // Translation is position × (pageMargin − 2 × sideGap). For example, width 1000 and
        // content 800 give a sideGap of 100; with a margin of 60, a page at position 1 moves
        // −140px, toward center.
        view(page, position * (-(sideGap + sideGap - this.pageMargin)), scale);
    }

    private static void view(View page, float translationX, float scale) {
        page.setTranslationX(translationX);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
