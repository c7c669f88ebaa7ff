/*
 * RecyclerView list adapter for contribution items, diffed with IdItemCallback. Each view holder
 * is inflated from the layout source the ContributionItemViewHolder companion provides. Each
 * holder receives both constructor callbacks: one for item clicks and one fired when an item's
 * animation ends, both taking an Integer. Binding always goes through the holder's bind method
 * with the current item and a payload list.
 */
package app.zenrofen.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppExtensionsKt;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.Countable;
import app.common.adapter.IdItemCallback;

import com.quaralio.consumer.ui.pile_on.ContributionItem;
import com.quaralio.consumer.ui.pile_on.ContributionItemViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContributionAdapter extends BaseListAdapter {
    public final Function1<Integer, Unit> onAnimationEnded;
    public final Function1<Integer, Unit> onContributionItemClicked;

    /**
     * The cast to the narrower Integer type is unchecked; it holds as long as the callbacks are
     * invoked with Integers.
     */
    public ContributionAdapter(Function1<? super Integer, Unit> onContributionItemClicked, Function1<? super Integer, Unit> onAnimationEnded) {
        super(new IdItemCallback());
        Intrinsics.checkNotNullParameter(onContributionItemClicked, "onContributionItemClicked");
        Intrinsics.checkNotNullParameter(onAnimationEnded, "onAnimationEnded");
        this.onContributionItemClicked = (Function1<Integer, Unit>) onContributionItemClicked;
        this.onAnimationEnded = (Function1<Integer, Unit>) onAnimationEnded;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The companion is passed to inflateView as the layout source for the row.
        Countable layoutProvider = ContributionItemViewHolder.Companion;
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ContributionItemViewHolder(AppExtensionsKt.inflateView(layoutProvider, parent), this.onContributionItemClicked, this.onAnimationEnded);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContributionItemViewHolder contributionItemViewHolder = (ContributionItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(contributionItemViewHolder, "holder");
        // A full bind hands the holder an empty payload list, the same shape as a payload bind
        // with nothing to apply.
        contributionItemViewHolder.bind((ContributionItem) getItem(position), EmptyList.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ContributionItemViewHolder contributionItemViewHolder = (ContributionItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(contributionItemViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        contributionItemViewHolder.bind((ContributionItem) getItem(position), payloads);
    }
}
