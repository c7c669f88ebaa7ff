/*
 * Builds the list row holder for a habit subcategory. It inflates the layout reported by its own
 * view-type object and passes the row click action up to the shared base holder.
 */
package app.goals.nomination.adapter;

import android.view.ViewGroup;

import app.BindingAdapters;
import app.navigation.core.ui.Countable;

import com.quaralio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubcategoryViewHolder extends GoalsBaseViewHolder {
    public static final SubcategoryViewType viewType = new SubcategoryViewType((DefaultConstructorMarker) null);

    public SubcategoryViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction) {
        // Java requires the super call first, so the layout is inflated before the argument checks
        // below run. The trailing null fills the marker parameter of the base constructor.
        super(BindingAdapters.inflate((Countable) viewType, (ViewGroup) parent), onClickAction, null);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
    }

    public static final class SubcategoryViewType implements Countable {
        public SubcategoryViewType(DefaultConstructorMarker defaultConstructorMarker) {
            super();
        }

        @Override
        public int count() {
            // GoalsAdapter uses this layout id as the view type. It must differ from the category
            // layout id, since the adapter tests that one first and an equal id would always
            // produce a category holder.
            return R.layout.lite_item_goals_subcategory;
        }
    }
}
