/*
 * Lists mention suggestions for comments, using the same MentionDiffCallback, so submitted lists
 * are compared by id and then by name and avatar. Each row is inflated from the comments mention
 * layout and shows the full name and a 12-unit avatar whose color comes from the name; unlike the
 * create-post variant, it sets no divider. Row clicks go through MentionClickListener, which looks
 * up onMentionClick on this adapter when the click happens.
 */
package app.ui.tabs.mention;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.ui.view.AvatarView;

import app.ui.bindings.AvatarColors;

import app.database.util.TextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MentionAdapter extends ListAdapter {
    /**
     * May be null or reassigned at any time; listeners read it per click, so a new value applies
     * to rows that are already bound.
     */
    public Function1<? super MentionSuggest, Unit> onMentionClick;

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        MentionAdapter.MentionViewHolder viewHolder = (MentionAdapter.MentionViewHolder)holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The cast assumes every submitted item is a MentionSuggest; any other type throws
        // ClassCastException here.
        Object current = this.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(current, "currentList[position]");
        MentionSuggest mention = (MentionSuggest)current;
        Intrinsics.checkNotNullParameter(mention, "item");
        TextView nameView = (TextView)viewHolder.itemView.findViewById(R.id.tvPopUpName);
        Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tvPopUpName");
        nameView.setText((CharSequence)mention.getFullName());
        AvatarView avatarView = (AvatarView)viewHolder.itemView.findViewById(R.id.ivPopUpAvatar);
        avatarView.bindAvatar(mention.getAvatarUrl(), AvatarColors.forName(mention.getFullName()), 12.0F, null, false);
        // The listener is replaced on every bind so that a recycled view carries the suggestion it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new MentionClickListener(viewHolder, mention));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflateChecked(parent, "parent", R.layout.lite_item_comments_mention, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MentionAdapter.MentionViewHolder(view);
    }

    public MentionAdapter( final Function1<? super MentionSuggest, Unit> onMentionClick) {
        // ListAdapter hands the item callback to its diffing, which uses it to tell which rows
        // were added, removed or changed.
        super(new MentionDiffCallback());
        this.onMentionClick = onMentionClick;
    }

    public final class MentionViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listener
        final MentionAdapter adapter = MentionAdapter.this;

        public MentionViewHolder( final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
