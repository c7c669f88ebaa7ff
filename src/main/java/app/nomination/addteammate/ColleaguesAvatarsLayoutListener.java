/*
 * One-shot layout listener that fills the fragment's avatar row with the given colleagues. It
 * waits for the first layout change of the view it is attached to, then unregisters itself and
 * calls addFittingAvatars once. The avatar size is 28 dp, converted to pixels, and the row uses a
 * fixed background drawable and a factor of 1.6.
 */
package app.nomination.addteammate;

import android.view.View;

import com.quaralio.R;
import com.quaralio.lite_android.ui.nomination.add_teammate.AddTeammateFragment;
import com.quaralio.lite_android.ui.view.SimpleIconListView;

import app.BindingAdapters;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ColleaguesAvatarsLayoutListener implements View.OnLayoutChangeListener {

    public final List colleagues;
    public final AddTeammateFragment fragment;

    @Override
    public void onLayoutChange(View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Removing itself first makes this run once; otherwise every later layout change,
        // including ones caused by adding avatars, would add the colleagues again.
        view.removeOnLayoutChangeListener(this);
        AddTeammateFragment fragment = this.fragment;
        SimpleIconListView colleaguesAvatarsList = (SimpleIconListView) fragment.getCachedView(R.id.colleaguesAvatarsList);
        // dpToPx turns the 28 dp avatar size into pixels for the current screen density before it
        // is passed on.
        colleaguesAvatarsList.addFittingAvatars(colleagues, BindingAdapters.dpToPx(28), R.drawable.lite_bg_nomination_icon, 1.6F);
    }

    public ColleaguesAvatarsLayoutListener(AddTeammateFragment fragment, List colleagues) {
        super();
        this.fragment = fragment;
        this.colleagues = colleagues;
    }
}
