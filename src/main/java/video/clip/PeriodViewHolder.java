/*
 * View holder for one period row. Its item view comes from BindingAdapters.inflateItemView, which
 * is given the shared companion whose count() returns R.layout.lite_item_period. Click handling
 * for the whole row is attached at construction with onClickAction, which takes an Integer.
 * Filling in the row's contents is left to the adapter.
 */
package video.clip;

import android.view.View;
import android.view.ViewGroup;

import com.quaralio.R;

import app.BindingAdapters;
import app.ui.bindings.ViewExtKt;
import app.navigation.core.ui.ContainerViewHolder;
import app.navigation.core.ui.Countable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodViewHolder extends ContainerViewHolder {
    /**
     * Shared Countable passed to the inflater; its count() returns a layout resource id rather
     * than a number of items.
     */
    public static final Companion factory = new Companion(null);

    public PeriodViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction) {
        super(BindingAdapters.inflateItemView(factory, parent));

        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The whole item view, not a child view, is passed as the click target together with
        // onClickAction.
        ViewExtKt.onClick(this, view, onClickAction);


    }

    public static final class Companion implements Countable {

        public Companion(DefaultConstructorMarker marker) {

        }

        @Override
        public int count() {
            return R.layout.lite_item_period;
        }

    }


}
