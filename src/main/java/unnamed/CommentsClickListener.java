/*
 * One click listener class serves several buttons on a comments screen. The int kind, fixed at
 * construction, picks the action, and target holds the CommentsFragment. Kinds 0 and 2 both open
 * the add-comment sheet and kind 1 calls u0 on the fragment. Any other kind reaches throw null,
 * which throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.video.comments.CommentsFragment;

import d.h.a.f.h.d_2;

public final class CommentsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CommentsClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommentsFragment.showAddCommentsSheet((CommentsFragment) this.target);
                return;
            case 1:
                d_2 bottomSheet = (CommentsFragment) this.target;
                int i = CommentsFragment.defaultInt;
                bottomSheet.u0();
                return;
            case 2:
                CommentsFragment.showAddCommentsSheet((CommentsFragment) this.target);
                return;
            default:
                throw null;
        }
    }
}
