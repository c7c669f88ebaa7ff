package app.ui.send.whocanview;

import android.view.View;
import android.view.ViewGroup;

import com.quaralio.R;

import app.common.AppExtensionsKt;
import app.common.adapter.ContainerViewHolder;
import app.common.adapter.Consumer;
import app.common.adapter.Countable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row view holder for the who-can-view list. Its item view comes from inflateView, given the
 * shared factory and the parent. A click on the whole row goes through onItemClick to the supplied
 * action.
 */
public final class WhoCanViewViewHolder extends ContainerViewHolder implements Consumer<WhoCanViewListItem> {
    /**
     * One factory is shared by all holders. Its constructor ignores the marker argument, so null
     * is passed.
     */
    public static final WhoCanViewHolderFactory factory = new WhoCanViewHolderFactory(null);

    public static final class WhoCanViewHolderFactory implements Countable {
        @Override
        public int getCount() {
            // Returns the item_who_can_view layout id, which is this factory's only output.
            return R.layout.item_who_can_view;
        }

        public WhoCanViewHolderFactory(DefaultConstructorMarker constructorMarker) {
        }
    }

    public WhoCanViewViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction) {
        // Java requires super first, so the null checks below run only after parent has already
        // been handed to inflateView.
        super(AppExtensionsKt.inflateView(factory, parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        AppExtensionsKt.onItemClick(this, view, onClickAction);
    }
}
