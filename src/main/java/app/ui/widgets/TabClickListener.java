/*
 * Click handler for one tab icon. It toggles the icon's selected state, reports two indices to the
 * GroupTabView's onTabClicked callback if one is set, and then asks the tab bar to select this
 * tab.
 */
package app.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabClickListener implements View.OnClickListener {
    public final AppCompatImageView tabView;
    public final int tabIndex;
    public final GroupTabView tabBar;
    public final int selectedIndex;

    public TabClickListener(AppCompatImageView appCompatImageView, int i, int tabIndex, GroupTabView groupTabView, int selectedIndex) {
        this.tabView = appCompatImageView;
        this.tabIndex = tabIndex;
        this.tabBar = groupTabView;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.tabView;
        imageView.setSelected(!imageView.isSelected());
        Function2<Integer, Integer, Unit> onTabClicked = this.tabBar.getOnTabClicked();
        if (onTabClicked != null) {
            // The first argument is the selectedIndex fixed when this listener was built, so it
            // does not follow later selection changes; the second is this tab's index.
            onTabClicked.invoke(Integer.valueOf(this.selectedIndex), Integer.valueOf(this.tabIndex));
        }
        this.tabBar.selectTab(this.tabIndex);
    }
}
