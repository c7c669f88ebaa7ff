/*
 * Shows mention suggestions in a list while a post is being created, with ListAdapter diffing
 * through MentionDiffCallback so that a newly submitted list only rebinds rows that changed. Each
 * row is inflated from the create-post mention layout and gets the suggestion's full name, an
 * avatar colored from that name, and a top divider that is hidden only on the row at layout
 * position 0. Clicks go through a CreatePostMentionClickListener that reads onMentionClick from
 * this adapter at click time, so assigning a new callback later also applies to rows already
 * bound.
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

public final class CreatePostMentionAdapter extends ListAdapter {
    /**
     * May be null, in which case row clicks do nothing; it is public and not final, so it can be
     * swapped after construction.
     */
    public Function1<? super MentionSuggest, Unit> onMentionClick;

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        CreatePostMentionAdapter.CreatePostMentionViewHolder viewHolder = (CreatePostMentionAdapter.CreatePostMentionViewHolder)holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object current = this.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(current, "currentList[position]");
        MentionSuggest mention = (MentionSuggest)current;
        Intrinsics.checkNotNullParameter(mention, "item");
        // The divider depends on layout position at bind time, so it is set again on every bind
        // rather than once when the view is created.
        View topLine = viewHolder.itemView.findViewById(R.id.topLine);
        Intrinsics.checkNotNullExpressionValue(topLine, "itemView.topLine");
        // No divider above the first row
        topLine.setVisibility(viewHolder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        TextView nameView = (TextView)viewHolder.itemView.findViewById(R.id.tvPopUpName);
        Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tvPopUpName");
        nameView.setText((CharSequence)mention.getFullName());
        AvatarView avatarView = (AvatarView)viewHolder.itemView.findViewById(R.id.ivPopUpAvatar);
        // Avatar size 20 here, while the comment-thread MentionAdapter uses 12 on the same view
        // id.
        avatarView.bindAvatar(mention.getAvatarUrl(), AvatarColors.forName(mention.getFullName()), 20.0F, null, false);
        AvatarView repeatedAvatarView = (AvatarView)viewHolder.itemView.findViewById(R.id.ivPopUpAvatar);
        repeatedAvatarView.bindAvatar(mention.getAvatarUrl(), AvatarColors.forName(mention.getFullName()), 20.0F, null, false);
        // A new listener is made on each bind to capture this row's suggestion, so a recycled view
        // reports the item it now shows and not an earlier one.
        viewHolder.itemView.setOnClickListener(new CreatePostMentionClickListener(viewHolder, mention));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflateChecked(parent, "parent", R.layout.lite_item_create_post_mention, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CreatePostMentionAdapter.CreatePostMentionViewHolder(view);
    }

    public CreatePostMentionAdapter( final Function1<? super MentionSuggest, Unit> onMentionClick) {
        // ListAdapter uses the item callback to decide which rows were added, removed or changed
        // between lists.
        super(new MentionDiffCallback());
        this.onMentionClick = onMentionClick;
    }

    /**
     * Non-static, so each holder carries a reference to the adapter that created it.
     */
    public final class CreatePostMentionViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listener
        final CreatePostMentionAdapter adapter = CreatePostMentionAdapter.this;

        public CreatePostMentionViewHolder( final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
