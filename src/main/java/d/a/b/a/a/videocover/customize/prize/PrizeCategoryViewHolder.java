/*
 * Row holder for a prize category. The constructor inflates the layout supplied by FACTORY into
 * the parent and registers the click action on the whole item view through onItemClick. FACTORY
 * provides the layout through getCount, which returns a layout resource id rather than a count.
 * The click action takes an Integer argument.
 */
package d.a.b.a.a.videocover.customize.prize;

import android.view.View;
import android.view.ViewGroup;

import com.quaralio.R;

import app.common.AppExtensionsKt;
import app.common.adapter.ContainerViewHolder;
import app.common.adapter.Consumer;
import app.common.adapter.Countable;
import app.video.surprise.send.PrizeGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrizeCategoryViewHolder extends ContainerViewHolder implements Consumer<PrizeGroup> {
    /**
     * One factory instance is created once and shared by all holders; the marker passed in is null
     * and the constructor ignores it.
     */
    public static final PrizeCategoryViewHolderFactory FACTORY = new PrizeCategoryViewHolderFactory((DefaultConstructorMarker) null);

    public static final class PrizeCategoryViewHolderFactory implements Countable {

        public PrizeCategoryViewHolderFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public int getCount() {
            return R.layout.item_prize_level;
        }
    }

    public PrizeCategoryViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction) {
        // Inflation happens inside the super call, before the parameter checks below, so itemView
        // already exists when the click is wired.
        super(AppExtensionsKt.inflateView(FACTORY, parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        AppExtensionsKt.onItemClick(this, view, onClickAction);
    }
}
