/*
 * Holds the layout, anchor view, target user id and user for a contribution item, and tracks the
 * item now attached so that item can be released when it reports it has finished.
 */
package app.zenrofen.sent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaralio.consumer.io.model.User;

public final class ContributionItemListener implements OnFinishCallback {

    public final ConstraintLayout root;
    public final View aboveView;
    public final int targetUserId;
    /**
     * Assigned from outside and cleared only by onFinished.
     */
    public ContributionItemView item;
    public final User user;

    public ContributionItemListener(ConstraintLayout root, View aboveView, int targetUserId, User user) {
        this.root = root;
        this.aboveView = aboveView;
        this.targetUserId = targetUserId;
        this.user = user;
    }

    @Override
    public void onFinished(ContributionItemView item) {
        // The identity check means a finish report from an older or different item leaves a newer
        // current item in place.
        if (item == this.item) {
            this.item = null;
        }
    }
}
