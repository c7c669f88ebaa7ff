/*
 * Holder for the gold balance header row. Its view is inflated from the layout id that
 * HeaderLayoutProvider.getCount returns, the same item_buy_gold_header id the adapter uses as the
 * header view type. A single static provider instance is shared by all header holders.
 */
package app.core.common.ui.buygold;

import android.view.ViewGroup;

import com.quaralio.R;

import app.common.AppExtensionsKt;
import app.common.adapter.Countable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class BuyGoldHeaderViewHolder extends BuyGoldViewHolder {

    public static final HeaderLayoutProvider headerLayout = new HeaderLayoutProvider(null);

    public static final class HeaderLayoutProvider implements Countable {

        public HeaderLayoutProvider(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public int getCount() {
            return R.layout.item_buy_gold_header;
        }
    }

    public BuyGoldHeaderViewHolder(@NotNull ViewGroup viewGroup) {
        super(AppExtensionsKt.inflateView(headerLayout, viewGroup), null);
    }
}
