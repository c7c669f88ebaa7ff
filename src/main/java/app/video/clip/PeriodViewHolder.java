/*
 * Inflates a period row through FACTORY and hooks the row's clicks through
 * AppExtensionsKt.onItemClick. The click action takes an Integer. Text and colour are bound by
 * PeriodsAdapter, not here.
 */
package app.video.clip;

import android.view.View;
import android.view.ViewGroup;

import app.common.AppExtensionsKt;
import app.common.adapter.ContainerViewHolder;
import app.common.adapter.Consumer;
import app.common.adapter.Countable;
import app.video.clip.record.RecordingTimeListItem;

import com.quaralio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a {@link RecordingTimeListItem} row; clicks on the item are passed to the
 * given action.
 */
public final class PeriodViewHolder extends ContainerViewHolder implements
     Consumer<RecordingTimeListItem> {

    public static final Factory FACTORY = new Factory(null);

    public PeriodViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction) {
        // Java requires super to run first, so the inflate call happens before the null checks
        // below.
        super(AppExtensionsKt.inflateView(FACTORY, parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        AppExtensionsKt.onItemClick(this, itemView, onClickAction);
    }

    /**
     * Countable whose getCount yields the item_period layout resource rather than a count. FACTORY
     * is the instance handed to inflateView, and the marker argument is unused.
     */
    public static final class Factory implements Countable {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        @Override
        public int getCount() {
            return R.layout.item_period;
        }
    }
}
