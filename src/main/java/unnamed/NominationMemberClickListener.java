/*
 * Forwards a click on a nomination team member row to the adapter's onItemClick callback, passing
 * that member. owner must be the PersonViewHolder and member a NominationTeamMember. Kinds 0 and 1
 * behave the same, and others throw NullPointerException. The adapter is fetched from the holder
 * at click time and onItemClick is invoked directly, so it must be set before any click.
 */
package unnamed;

import android.view.View;

import app.nomination.base.NominationTeamMemberAdapter.PersonViewHolder;
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember;

public final class NominationMemberClickListener implements View.OnClickListener {
    public final int kind;
    public final Object member;
    public final Object owner;

    public NominationMemberClickListener(int kind, Object owner, Object member) {
        this.kind = kind;
        this.owner = owner;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((PersonViewHolder) this.owner).getAdapter().onItemClick.invoke((NominationTeamMember) this.member);
                return;
            case 1:
                ((PersonViewHolder) this.owner).getAdapter().onItemClick.invoke((NominationTeamMember) this.member);
                return;
            default:
                throw null;
        }
    }
}
