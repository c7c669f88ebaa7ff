/*
 * Fades a message view on each pager page according to how far the page is from center.
 */
package app.ui.drawing;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.quaralio.R;

public final class SurpriseAlphaTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        View alphaView = page.findViewById(R.id.surpriseForMessageTv);
        // Inside −1..1 the alpha is 1 − |position|, so 0.25 gives 0.75; pages farther out become
        // fully transparent.
        if (!(position < -1.0f) && position <= 1.0f) {
            alphaView.setAlpha(Math.max(0.0f, 1 - Math.abs(position)));
            return;
        }
        alphaView.setAlpha(0.0f);
    }
}
