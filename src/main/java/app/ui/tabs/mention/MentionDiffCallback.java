/*
 * Tells ListAdapter how to compare MentionSuggest items across lists: two items are the same row
 * when their numeric ids match, and a matched row is rebound only when its full name or avatar URL
 * differs.
 */
package app.ui.tabs.mention;

import androidx.recyclerview.widget.DiffUtil;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;

import kotlin.jvm.internal.Intrinsics;

public final class MentionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        MentionSuggest oldMention = (MentionSuggest) oldItem;
        MentionSuggest newMention = (MentionSuggest) newItem;
        Intrinsics.checkNotNullParameter(oldMention, "oldItem");
        Intrinsics.checkNotNullParameter(newMention, "newItem");
        // Both ids are unboxed, so a null id throws NullPointerException; comparing long values
        // avoids the reference comparison that == on two Long objects would do.
        return oldMention.getId().longValue() == newMention.getId().longValue();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        MentionSuggest oldMention = (MentionSuggest) oldItem;
        MentionSuggest newMention = (MentionSuggest) newItem;
        Intrinsics.checkNotNullParameter(oldMention, "oldItem");
        Intrinsics.checkNotNullParameter(newMention, "newItem");
        // areEqual treats two nulls as equal, so rows missing an avatar on both sides count as
        // unchanged; e.g. id 7 with a new avatar URL keeps its row but gets rebound.
        return Intrinsics.areEqual(oldMention.getFullName(), newMention.getFullName()) && Intrinsics.areEqual(oldMention.getAvatarUrl(), newMention.getAvatarUrl());
    }
}
