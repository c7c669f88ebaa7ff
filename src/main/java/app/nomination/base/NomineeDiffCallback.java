/*
 * Tells DiffUtil how two snapshots of nomination list items differ. Rows match by member id, and
 * their contents match on full name, checked flag and profile image. Any item that is not a
 * NominationTeamMember never matches, so it is treated as removed and re-added.
 */
package app.nomination.base;

import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember;

import java.util.List;

import app.list.delegates.ListItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class NomineeDiffCallback extends DiffUtil.Callback {

    public final List<ListItem> newItems;

    public final List<ListItem> oldItems;

    /**
     * Only three fields are compared. If a member changes only their position or address, the row
     * counts as unchanged, and a rebind is not triggered by this check.
     */
    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        final Object item = this.oldItems.get(oldItemPosition);
        final NominationTeamMember oldItem = (NominationTeamMember) (item instanceof NominationTeamMember ? item : null);
        return oldItem != null && this.newItems.get(newItemPosition) instanceof NominationTeamMember && Intrinsics.areEqual(oldItem.getFullName(), ((NominationTeamMember) this.newItems.get(newItemPosition)).getFullName()) && oldItem.getChecked() == ((NominationTeamMember) this.newItems.get(newItemPosition)).getChecked() && Intrinsics.areEqual(oldItem.getProfileImage(), ((NominationTeamMember) this.newItems.get(newItemPosition)).getProfileImage());
    }

    /**
     * Identity is the member id alone. Two entries with id 5 are the same row even when their
     * names differ, and areContentsTheSame then decides whether to rebind.
     */
    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        final Object item = this.oldItems.get(oldItemPosition);
        final NominationTeamMember oldItem = (NominationTeamMember) (item instanceof NominationTeamMember ? item : null);
        return oldItem != null && this.newItems.get(newItemPosition) instanceof NominationTeamMember && oldItem.getId() == ((NominationTeamMember) this.newItems.get(newItemPosition)).getId();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    /**
     * Both lists are used as passed, with no copy, so they must not change while DiffUtil is
     * computing the difference.
     */
    public NomineeDiffCallback(List<? extends ListItem> oldList, List<? extends ListItem> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldItems = (List<ListItem>) oldList;
        this.newItems = (List<ListItem>) newList;
    }
}
