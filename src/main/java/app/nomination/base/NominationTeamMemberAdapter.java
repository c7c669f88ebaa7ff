/*
 * Renders NominationTeamMember rows for a delegate-based list. matches claims those items,
 * createViewHolder wraps the person layout in a PersonViewHolder, and bind fills in the name,
 * position, address, avatar and add-nominee icon. A blank position or address hides the matching
 * views, and managers get a star image appended to their name. Whether the add-nominee icon shows
 * is fixed per adapter by showAddNominee, while its image follows each item's checked flag. Clicks
 * go to NominationMemberClickListener instances built with the holder, which exposes this adapter
 * through getAdapter.
 */
package app.nomination.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;
import app.database.util.TextHelper;

import com.quaralio.R;
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember;
import com.quaralio.lite_android.ui.view.AvatarView;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.NominationMemberClickListener;

public final class NominationTeamMemberAdapter extends ItemDelegate {

    /**
     * Set once by the constructor and read by bind for every row, so all rows of one adapter show
     * or hide the add-nominee icon together.
     */
    public final boolean showAddNominee;

    /**
     * Caller-supplied callback taking a member; both constructors reject a null value before
     * storing it.
     */
    public final Function1<NominationTeamMember, Unit> onItemClick;

    /**
     * Returns true only for NominationTeamMember items, whatever the position. bind relies on this
     * for its cast, because any other item type would throw ClassCastException there.
     */
    @Override
    public boolean matches(final ListItem item, int pos) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof NominationTeamMember;
    }

    @Override
    public int layoutId() {
        return R.layout.lite_item_nomination_person;
    }

    /**
     * Builds the row from the same layout resource that layoutId returns and wraps it in a
     * PersonViewHolder, which bind later casts back.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflateView = TextHelper.inflateView(parent, R.layout.lite_item_nomination_person, parent, false, "LayoutInflater.from(pare\u2026on_person, parent, false)");
        return new PersonViewHolder(inflateView);
    }

    /**
     * Every view is set on each call because a recycled holder still shows the values of the item
     * it last displayed. Skipping a setter would leak stale text, visibility or icons into the new
     * row.
     */
    @Override
    public void bind(final RecyclerView.ViewHolder viewHolder, final ListItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        final PersonViewHolder holder = (PersonViewHolder) viewHolder;
        final NominationTeamMember personItem = (NominationTeamMember) item;
        Intrinsics.checkNotNullParameter(personItem, "item");
        View itemView = holder.itemView;
        // Replaces any listener left by an earlier bind, so a tap acts on this item and not on the
        // one the holder showed before.
        itemView.setOnClickListener(new NominationMemberClickListener(0, holder, personItem));
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
        tvName.setText(personItem.getFullName());
        TextView tvSubtitle = (TextView) itemView.findViewById(R.id.tvSubtitle);
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
        tvSubtitle.setText(personItem.getPosition());
        // The row is visible only when the position has a non-blank character. For "  ", isBlank
        // is true and XOR true gives false, so the result is GONE; for "Lead" the result is
        // VISIBLE.
        TextView tvSubtitle2 = (TextView) itemView.findViewById(R.id.tvSubtitle);
        Intrinsics.checkNotNullExpressionValue(tvSubtitle2, "tvSubtitle");
        tvSubtitle2.setVisibility(StringsKt.isBlank(personItem.getPosition()) ^ true ? View.VISIBLE : View.GONE);
        TextView tvLocation = (TextView) itemView.findViewById(R.id.tvLocation);
        Intrinsics.checkNotNullExpressionValue(tvLocation, "tvLocation");
        tvLocation.setText(personItem.getAddress());
        // The address text and its pin icon use the same blank test, so a blank address hides both
        // together.
        TextView tvLocation2 = (TextView) itemView.findViewById(R.id.tvLocation);
        Intrinsics.checkNotNullExpressionValue(tvLocation2, "tvLocation");
        tvLocation2.setVisibility(StringsKt.isBlank(personItem.getAddress()) ^ true ? View.VISIBLE : View.GONE);
        ImageView ivLocation = (ImageView) itemView.findViewById(R.id.ivLocation);
        Intrinsics.checkNotNullExpressionValue(ivLocation, "ivLocation");
        ivLocation.setVisibility(StringsKt.isBlank(personItem.getAddress()) ^ true ? View.VISIBLE : View.GONE);
        ((ImageView) itemView.findViewById(R.id.ivAddNominee)).setImageResource(personItem.getChecked() ? R.drawable.lite_ic_nominee_selected : R.drawable.lite_ic_add_circle_outline);
        // Its image was already chosen from the checked flag: selected when checked, outline
        // otherwise. Its own click listener, built with 1, is separate from the whole-row listener
        // built with 0.
        ImageView ivAddNominee = (ImageView) itemView.findViewById(R.id.ivAddNominee);
        Intrinsics.checkNotNullExpressionValue(ivAddNominee, "ivAddNominee");
        ivAddNominee.setVisibility(this.showAddNominee ? View.VISIBLE : View.GONE);
        ((ImageView) itemView.findViewById(R.id.ivAddNominee)).setOnClickListener(new NominationMemberClickListener(1, holder, personItem));
        AvatarView icon = (AvatarView) itemView.findViewById(R.id.icon);
        String profileImage = personItem.getProfileImage();
        icon.bindAvatar(profileImage, personItem.getInitials(), 24.0F, null, false);
        // Managers take this branch and return from both of its paths, so only non-managers reach
        // the final step that clears tvName's compound drawables. The star is built from the text
        // set earlier in bind, so the name must be assigned before this point.
        if (personItem.isManager()) {
            TextView tvName2 = (TextView) itemView.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(tvName2, "tvName");
            Intrinsics.checkNotNullParameter(tvName2, "$this$setEndSpannableIcon");
            // Two spaces are appended and the image replaces the last one, keeping a gap before
            // the star. For "Ann", the spannable is "Ann  " with length 5, and the span covers
            // index 4 to 5.
            SpannableString spannableString = new SpannableString(tvName2.getText() + "  ");
            Context context = tvName2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Drawable resolveDrawable = BindingAdapters.resolveDrawable(context, R.drawable.lite_ic_star);
            // If the star drawable cannot be resolved, the name stays as plain text without the
            // star.
            if (resolveDrawable != null) {
                // A drawable starts with empty bounds, so without this line the ImageSpan would
                // draw nothing.
                resolveDrawable.setBounds(0, 0, resolveDrawable.getIntrinsicWidth(), resolveDrawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(resolveDrawable, ImageSpan.ALIGN_CENTER), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvName2.setText(spannableString);
                return;
            }
            return;
        }
        ((TextView) itemView.findViewById(R.id.tvName)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
    }

    /**
     * Overload with a trailing int; it initialises the same two fields in the same way as the
     * four-argument constructor below.
     */
    public NominationTeamMemberAdapter(Context context, boolean showAddNominee, boolean grab, Function1 onClick, int mask) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.showAddNominee = showAddNominee;
        this.onItemClick = onClick;
    }

    /**
     * The superclass constructor runs first, and then context and onClick are checked for null
     * before the fields are assigned.
     */
    public NominationTeamMemberAdapter(Context context, boolean showAddNominee, boolean grab, Function1<? super NominationTeamMember, Unit> onClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.showAddNominee = showAddNominee;
        this.onItemClick = (Function1<NominationTeamMember, Unit>) onClick;
    }

    /**
     * Holds only the row view, so bind looks up each child view by id on every call.
     */
    public final class PersonViewHolder extends RecyclerView.ViewHolder {
        public PersonViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * Lets code that holds only the holder, such as the click listeners built in bind, reach
         * the adapter that created it.
         */
        public NominationTeamMemberAdapter getAdapter() {
            return NominationTeamMemberAdapter.this;
        }
    }
}
