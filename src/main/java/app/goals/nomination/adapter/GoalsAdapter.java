/*
 * Shows one list that mixes habit categories and habit subcategories, picking a row kind from each
 * item's runtime class. getItemViewType maps an item to its layout id, and onCreateViewHolder
 * turns that same id back into the matching holder with a click wrapper. onBindViewHolder then
 * fills the holder's views from the item at that position. The click wrappers OnCategoryClick and
 * OnHabitClick receive this adapter, which holds the two callbacks passed to the constructor. Item
 * diffing goes through ItemDiffCallback in the base list adapter.
 */
package app.goals.nomination.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.navigation.core.ui.BaseListAdapter;
import app.navigation.core.ui.ItemDiffCallback;
import app.nomination.create.habits.HabitCategory;
import app.nomination.create.habits.HabitItem;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.GoalType;
import com.quaralio.lite_android.ui.goals.all_goals.list.OnCategoryClick;
import com.quaralio.lite_android.ui.goals.all_goals.list.OnHabitClick;
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory;
import com.quaralio.lite_android.ui.view.SimpleIconListView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoalsAdapter extends BaseListAdapter {
    /**
     * Holds the category callback given to the constructor; the cast only narrows the wildcard
     * type.
     */
    public final Function1<HabitCategory, Unit> categoryClickListener;
    public final Function1<HabitSubcategory, Unit> habitClickListener;
    /**
     * Starts at -1, which lies below every valid adapter position.
     */
    public int selectedPosition;
    public boolean animate;

    public GoalsAdapter(Function1<? super HabitCategory, Unit> onCategoryClick, Function1<? super HabitSubcategory, Unit> onHabitItemClick) {
        super(new ItemDiffCallback());
        this.categoryClickListener = (Function1<HabitCategory, Unit>) onCategoryClick;
        this.habitClickListener = (Function1<HabitSubcategory, Unit>) onHabitItemClick;
        this.selectedPosition = -1;
        this.animate = true;
    }

    // Gives outside callers access to the adapter's items
    public final HabitItem getItemAt(int position) {
        // Performs an unchecked cast of the stored item, so anything that is not a HabitItem fails
        // with ClassCastException.
        return (HabitItem) getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        HabitItem currentItem = ((HabitItem) getItem(position));
        int viewType;
        if (currentItem instanceof HabitCategory) {
            // The layout id itself is the view type; for example, a HabitCategory row yields
            // R.layout.lite_item_goals_category, and onCreateViewHolder compares against that same
            // value.
            viewType = CategoryViewHolder.viewType.count();
        } else {
            if (currentItem instanceof HabitSubcategory) {
                viewType = SubcategoryViewHolder.viewType.count();
            } else {
                // Items that are neither a category nor a subcategory get 0, which matches neither
                // layout id, so onCreateViewHolder throws IllegalArgumentException for them.
                viewType = 0;
            }
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder not derived from GoalsBaseViewHolder fails here with ClassCastException; a null
        // holder passes the cast and is rejected by the check below.
        GoalsBaseViewHolder holder_ = (GoalsBaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder_, "holder");
        if (holder_ instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder_;
            // The holder was created from this item's view type, so the item at this position is
            // expected to be a HabitCategory.
            HabitCategory data = ((HabitCategory) this.getItem(position));
            Intrinsics.checkNotNullParameter(data, "data");
            View itemView = categoryViewHolder.itemView;
            ImageView ivCategoryIcon = (ImageView) itemView.findViewById(R.id.ivCategoryIcon);
            Intrinsics.checkNotNullExpressionValue(ivCategoryIcon, "ivCategoryIcon");
            BindingAdapters.loadImage(ivCategoryIcon, data.getIconUrl(), R.drawable.lite_ic_surprise_placeholder);
            TextView tvCategoryTitle = (TextView) itemView.findViewById(R.id.tvCategoryTitle);
            Intrinsics.checkNotNullExpressionValue(tvCategoryTitle, "tvCategoryTitle");
            tvCategoryTitle.setText(data.getTitle());
            ImageView ivToggle = (ImageView) itemView.findViewById(R.id.ivToggle);
            Intrinsics.checkNotNullExpressionValue(ivToggle, "ivToggle");
            byte visibility;
            // 8 is View.GONE and 0 is View.VISIBLE, so celebration categories drop the toggle icon
            // and its layout space.
            if (data.getType() == GoalType.CELEBRATION) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            // Visibility is set in both cases on every bind, so a recycled row that last showed a
            // celebration does not keep the icon hidden. The card background then follows the
            // category's GoalType.
            ivToggle.setVisibility(visibility);
            ((CardView) itemView.findViewById(R.id.root)).setBackgroundResource(data.getType().getBackgroundRes());
        } else {
            // A holder of any other subclass ends in NoWhenBranchMatchedException.
            if (!(holder_ instanceof SubcategoryViewHolder)) {
                throw new NoWhenBranchMatchedException();
            }

            SubcategoryViewHolder subcategoryViewHolder = (SubcategoryViewHolder) holder_;
            HabitSubcategory data = ((HabitSubcategory) this.getItem(position));
            Intrinsics.checkNotNullParameter(data, "data");
            View itemView = subcategoryViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(tvName, "itemView.tvName");
            tvName.setText(data.getName());
            itemView = subcategoryViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ImageView ivHabitIcon = (ImageView) itemView.findViewById(R.id.ivHabitIcon);
            Intrinsics.checkNotNullExpressionValue(ivHabitIcon, "itemView.ivHabitIcon");
            BindingAdapters.loadImage(ivHabitIcon, data.getIconUrl(), R.drawable.lite_ic_surprise_placeholder);
            itemView = subcategoryViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ImageView ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            // The add icon always shows the completed drawable, and only its tint below depends on
            // the item.
            ivAdd.setImageResource(R.drawable.lite_ic_completed);
            itemView = subcategoryViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            SimpleIconListView stats = (SimpleIconListView) itemView.findViewById(R.id.stats);
            Intrinsics.checkNotNullExpressionValue(stats, "itemView.stats");
            int iconRes = R.drawable.lite_ic_progress_done;
            // The stats strip gets a single icon; 14 dp is passed twice and 8 dp last, each
            // converted to pixels by BindingAdapters.dpToPx.
            List icons = CollectionsKt.listOf(new Integer[]{iconRes});
            Float iconSize = BindingAdapters.dpToPx(14.0F);
            BindingAdapters.setIcons(stats, null, icons, BindingAdapters.dpToPx(14.0F), iconSize, BindingAdapters.dpToPx(8.0F));
            Context context;
            int colorRes;
            // Active subcategories tint the add icon green and inactive ones light gray; both
            // branches take the context from the same itemView.
            if (data.getActive()) {
                itemView = subcategoryViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                colorRes = R.color.green;
            } else {
                itemView = subcategoryViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                colorRes = R.color.light_gray;
            }

            // The filter is applied on every bind, so a recycled row always takes the tint of its
            // current item.
            int color = BindingAdapters.getColorCompat(context, colorRes);
            itemView = subcategoryViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ((ImageView) itemView.findViewById(R.id.ivAdd)).setColorFilter(color);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GoalsBaseViewHolder goalsBaseViewHolder;
        // Must test the same layout ids that getItemViewType returns, and the category id is
        // checked first.
        if (viewType == CategoryViewHolder.viewType.count()) {
            goalsBaseViewHolder = new CategoryViewHolder(parent, new OnCategoryClick(this));
        } else {
            if (viewType != SubcategoryViewHolder.viewType.count()) {
                // Reached for view type 0, that is, any item that is neither a HabitCategory nor a
                // HabitSubcategory.
                throw new IllegalArgumentException("Incorrect view type");
            }

            goalsBaseViewHolder = new SubcategoryViewHolder(parent, new OnHabitClick(this));
        }

        return goalsBaseViewHolder;
    }
}
