/*
 * Click handler bound to one tab position; it selects that position on the receiver tab bar.
 */
package app.ui.widgets;

import android.view.MenuItem;
import android.view.View;

import com.quaralio.consumer.ui.view.ReceiverTabBarView;

public final class ReceiverTabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each tab needs its own listener instance.
     */
    public final int position;
    public final MenuItem menuItem;
    public final ReceiverTabBarView tabBarView;
    public ReceiverTabClickListener(int position, MenuItem item, ReceiverTabBarView tabBar, int[] itemIds) {
        this.position = position;
        menuItem = item;
        tabBarView = tabBar;
    }
    @Override
    public final void onClick(View view) {
        tabBarView.setSelectedItem(position);
    }
}
