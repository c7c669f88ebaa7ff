/*
 * Keeps a dashboard toolbar in step with navigation. On each destination change it swaps the
 * navigation icon between back arrow and hamburger and sets the title, using the short form when
 * the full one does not fit. A destination whose id is outside startDestinationIds sets
 * isTopLevelDestination to true, which selects the back arrow; an id inside the set selects the
 * hamburger. The toolbar is held through a weak reference, so each update fetches it first and
 * does nothing once it has been collected or lacks the expected child view. Floating-window
 * destinations, such as dialogs, leave the icon, the flag and the title unchanged.
 */
package app.dashboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.quaralio.R;
import com.quaralio.lite_android.ui.dashboard.DashboardFragment;

import app.ui.bindings.AvatarColors;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class DashboardNavigationListener implements NavController.OnDestinationChangedListener {
    public final Set<Integer> startDestinationIds;
    /**
     * An id with no entry yields a null title, which clears the title text and applies the
     * surprise background.
     */
    public final Map<Integer, DashboardFragment.ToolbarTitle> destinationTitles;
    public final CompletableJob job;
    public final CoroutineScope scope;
    /**
     * Starts false to match the hamburger icon set by the constructor;
     * ToolbarNavigationClickListener reads it to choose between the drawer and back handling.
     */
    public boolean isTopLevelDestination;
    /**
     * A weak reference does not keep the toolbar alive after its screen is gone.
     */
    public final WeakReference<Toolbar> toolbarRef;

    public DashboardNavigationListener(Set<Integer> startDestinationIds, Map<Integer, DashboardFragment.ToolbarTitle> destinationTitles, Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(startDestinationIds, "startDestinationIds");
        Intrinsics.checkNotNullParameter(destinationTitles, "destinationTitles");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        this.startDestinationIds = startDestinationIds;
        this.destinationTitles = destinationTitles;
        this.job = JobKt.Job(null);
        CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
        this.toolbarRef = new WeakReference<>(toolbar);
        // Sets the icon to match the flag's false default before any destination is reported.
        this.updateNavigationIcon(false);
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        boolean isTopLevelDestination;
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        if (!(destination instanceof FloatingWindow)) {
            isTopLevelDestination = !this.startDestinationIds.contains(destination.getId());

            // The icon is only reset when the flag flips, so moves between two destinations of the
            // same kind skip the image update.
            if (this.isTopLevelDestination != isTopLevelDestination) {
                this.updateNavigationIcon(isTopLevelDestination);
            }

            // Stored after the comparison, so the next change compares against this destination.
            this.isTopLevelDestination = isTopLevelDestination;
            // The title is refreshed on every change, even when the icon stays the same.
            this.setTitle(this.destinationTitles.get(destination.getId()));

        }
    }

    /**
     * Shows the short title when the full one is wider than the toolbar title view.
     */
    public final void setTitle(DashboardFragment.ToolbarTitle toolbarTitle) {
        Toolbar toolbarView;
        TextView tvTitle;

        // The width check runs only when both texts exist; otherwise, or when the toolbar or title
        // view is gone, the full text is used, which may be null.
        if ((toolbarTitle != null ? toolbarTitle.fullText : null) != null && toolbarTitle.shortText != null) {
            toolbarView = this.toolbarRef.get();
            if (toolbarView != null) {
                tvTitle = toolbarView.findViewById(R.id.toolbarTitle);
                if (tvTitle != null) {
                    String fullText = toolbarTitle.fullText;
                    float textSize = tvTitle.getTextSize();
                    Typeface typeface = tvTitle.getTypeface();
                    List<String> colors = AvatarColors.COLORS;
                    TextPaint paint = new TextPaint();
                    paint.setTextSize(textSize);
                    paint.setTypeface(typeface);
                    // The paint copies the view's text size and typeface. For example, a full
                    // title measuring 320 px in a 280 px view falls back to the short text. A view
                    // that is not yet measured reports width 0, which sends any title with visible
                    // width to the short form.
                    if (paint.measureText(fullText) > tvTitle.getMeasuredWidth()) {
                        setToolbarTitle(toolbarTitle.shortText);
                        return;
                    }
                }
            }
        }
        setToolbarTitle(toolbarTitle != null ? toolbarTitle.fullText : null);

    }

    public final void updateNavigationIcon(boolean isTopLevelDestination) {
        ImageView tvNavigationIcon;
        Toolbar toolbar = (Toolbar) this.toolbarRef.get();
        if (toolbar != null && (tvNavigationIcon = (ImageView) toolbar.findViewById(R.id.navigationIv)) != null) {
            // True, meaning the id is outside the start set, shows the back arrow; false shows the
            // hamburger.
            tvNavigationIcon.setImageResource(
                    isTopLevelDestination
                            ? R.drawable.lite_ic_arrow_back
                            : R.drawable.lite_ic_hamburger);
        }
    }

    public final void setToolbarTitle(String text) {
        Toolbar toolbarView;
        TextView tvToolbarTitle;
        toolbarView = this.toolbarRef.get();
        if (toolbarView != null) {
            // A null text gives the toolbar the surprise background, and any non-null text removes
            // the background through resource 0.
            toolbarView.setBackgroundResource(
                    text == null ? R.drawable.lite_bg_toolbar_surprise : 0);
            if (toolbarView != null && (tvToolbarTitle = toolbarView.findViewById(R.id.toolbarTitle)) != null) {
                tvToolbarTitle.setText(text);
            }
        }
    }
}
