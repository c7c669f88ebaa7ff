/*
 * Displays surprise boxes as rows of a conveyor in a RecyclerView and routes taps on a box image
 * to the callback given at construction. Callers hand new lists to submitList. It diffs them
 * against items through BoxDiffCallback, replaces items and dispatches the row changes, and
 * onBindViewHolder then fills each row from items. Each bound real box gets a BoxClickListener,
 * which reads the holder's current position and the adapter's callback. Fake boxes are drawn empty
 * and get no click handling.
 */
package app.surprise.animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.database.util.TextHelper;
import app.ui.bindings.AvatarColors;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox;
import com.quaralio.lite_android.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.BoxViewHolder> {
    /**
     * Backing list for getItemCount, binding and the old side of the diff; only submitList changes
     * it here.
     */
    public final List<SurpriseBox> items = new ArrayList<>();
    public final Function1<SurpriseBox, Unit> onBoxClickListener;

    public final class BoxDiffCallback extends DiffUtil.Callback {
        public final List<SurpriseBox> newItems;

        public BoxDiffCallback(List<SurpriseBox> newList) {
            Intrinsics.checkNotNullParameter(newList, "newList");
            this.newItems = newList;
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public int getOldListSize() {
            return BoxAdapter.this.items.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Any comparison touching position 0, in either list, counts as changed, so the first
            // row is always rebound, because its conveyor drawable depends on being first.
            // Otherwise only the nominator avatar is compared, so other field changes on a box
            // with the same id do not rebind its row.
            if (!Intrinsics.areEqual(this.newItems.get(newItemPosition).getNominatorAvatar(), BoxAdapter.this.items.get(oldItemPosition).getNominatorAvatar()) || newItemPosition == 0 || oldItemPosition == 0) {
                return false;
            }
            return true;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are matched by box id; two boxes whose ids are both null also count as the same
            // item.
            return Intrinsics.areEqual(this.newItems.get(newItemPosition).getId(), BoxAdapter.this.items.get(oldItemPosition).getId());
        }
    }

    public BoxAdapter(Function1<? super SurpriseBox, Unit> onBoxClickListener) {
        Intrinsics.checkNotNullParameter(onBoxClickListener, "onBoxClickListener");
        this.onBoxClickListener = (Function1<SurpriseBox, Unit>) onBoxClickListener;
    }

    /** Shows the given list, updating the rows by its diff against the one shown. */
    public final void submitList(List<SurpriseBox> list) {
        // The diff must run while items still holds the old list, since getOldListSize and both
        // comparisons read it.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new BoxDiffCallback(list));
        this.items.clear();
        this.items.addAll(list);
        diff.dispatchUpdatesTo(this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public BoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = TextHelper.inflateView(parent, R.layout.lite_item_box, parent, false,
                "LayoutInflater.from(pare…_item_box, parent, false)");

        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoxViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SurpriseBox surpriseBox = this.items.get(position);
        Intrinsics.checkNotNullParameter(surpriseBox, "item");
        // The conveyor image takes the start drawable only at adapter position 0 and the second
        // drawable elsewhere; its touch listener keeps ancestor views from intercepting its
        // touches.
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.item_box_conveyor)).setOnTouchListener(DisallowInterceptListener.INSTANCE);
        ((ImageView) view.findViewById(R.id.item_box_conveyor)).setImageResource(holder.getBindingAdapterPosition() == 0 ? R.drawable.lite_conveyor_start : R.drawable.lite_conveyor_second);
        // Fake boxes clear both images, the avatar's elevation and background, and both click
        // listeners, because a recycled row may still carry a real box's state.
        if (surpriseBox.isFake()) {
            ((ImageView) view.findViewById(R.id.item_box)).setImageDrawable(null);
            ((AvatarView) view.findViewById(R.id.item_box_avatar)).setImageDrawable(null);
            AvatarView avatarView = (AvatarView) view.findViewById(R.id.item_box_avatar);
            Intrinsics.checkNotNullExpressionValue(avatarView, "item_box_avatar");
            avatarView.setElevation(0.0f);
            ((AvatarView) view.findViewById(R.id.item_box_avatar)).setBackgroundResource(android.R.color.transparent);
            ((ConstraintLayout) view.findViewById(R.id.item_box_container)).setOnClickListener(null);
            ((ImageView) view.findViewById(R.id.item_box)).setOnClickListener(null);
            return;
        }
        ((ImageView) view.findViewById(R.id.item_box)).setImageResource(R.drawable.lite_ic_surprise_day_prize);
        // The avatar is hidden when the prize source is marked incomplete or there is no nominator
        // name; otherwise it is bound to the nominator's avatar with initials built from that
        // name.
        if (surpriseBox.getPrizeSource().incomplete || surpriseBox.getNominatorName() == null) {
            AvatarView avatarView2 = (AvatarView) view.findViewById(R.id.item_box_avatar);
            Intrinsics.checkNotNullExpressionValue(avatarView2, "item_box_avatar");
            BindingAdapters.hideAvatar(avatarView2);
        } else {
            ((AvatarView) view.findViewById(R.id.item_box_avatar)).bindAvatar(surpriseBox.getNominatorAvatar(), AvatarColors.initials(surpriseBox.getNominatorName()), 14.0f, null, false);
        }
        ((ImageView) view.findViewById(R.id.item_box)).setOnClickListener(new BoxClickListener(view, holder, surpriseBox));
    }

    /**
     * Holds no view references; binding looks every view up in itemView each time.
     */
    public final class BoxViewHolder extends RecyclerView.ViewHolder {
        // The adapter that created this holder; its click listener is invoked on box taps.
        final BoxAdapter adapter = BoxAdapter.this;

        public BoxViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
