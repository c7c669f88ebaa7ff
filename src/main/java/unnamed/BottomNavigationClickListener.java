package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.view.BottomNavigationView;

/**
 * Maps action to a bottom navigation handler: 0 create, 1 profile, 2 chest, 3 feed, 4 progress.
 * Callers depend on these fixed numbers, and any other value throws NullPointerException.
 */
public final class BottomNavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            ((BottomNavigationView) target).onCreateClick();
        } else {
            if (action == 1) {
                ((BottomNavigationView) target).onProfileClick();
            } else {
                if (action == 2) {
                    ((BottomNavigationView) target).onChestClick();
                } else {
                    if (action == 3) {
                        ((BottomNavigationView) target).onFeedClick();
                    } else {
                        if (action == 4) {
                            ((BottomNavigationView) target).onProgressClick();
                        } else {
                            throw null;
                        }
                    }
                }
            }
        }
    }

    public BottomNavigationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
