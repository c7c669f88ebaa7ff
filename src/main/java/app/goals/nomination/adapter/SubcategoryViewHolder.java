package app.goals.nomination.adapter;

import android.view.ViewGroup;

import app.BindingAdapters;
import app.navigation.core.ui.Countable;

import com.quaralio.R;

import s1.Unit;
import s1.s.a.Function1;
import s1.s.b.DefaultConstructorMarker;
import s1.s.b.Intrinsics;

/**
 * Holder for subcategory rows. Its layout id also serves as the adapter's view type.
 */
public final class SubcategoryViewHolder extends GoalsBaseViewHolder {
    public static final SubcategoryViewType viewType = new SubcategoryViewType((DefaultConstructorMarker) null);

    public SubcategoryViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction) {
        super(BindingAdapters.inflate((Countable) viewType, (ViewGroup) parent), onClickAction, null);
        // These checks run after super, so a null argument is passed to inflation before it is
        // rejected.
        Intrinsics.e(parent, "parent");
        Intrinsics.e(onClickAction, "onClickAction");
    }

    public static final class SubcategoryViewType implements Countable {
        public SubcategoryViewType(DefaultConstructorMarker defaultConstructorMarker) {
            super();
        }

        @Override
        public int count() {
            return R.layout.lite_item_goals_subcategory;
        }
    }
}
