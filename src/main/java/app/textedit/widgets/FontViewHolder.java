/*
 * View holder for a font row: it inflates the layout its companion names and attaches the click
 * action to the whole item view when the holder is created.
 */
package app.textedit.widgets;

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

public final class FontViewHolder extends ContainerViewHolder implements Consumer<FontListItem> {

    public FontViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction) {
        // inflateView reads the layout from Companion.getCount, which returns the item_font layout
        // id, not a count.
        super(AppExtensionsKt.inflateView(FontViewHolder.companion, parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");

        // The click action is registered once per holder here rather than on each bind, so
        // rebinding never adds further listeners.
        AppExtensionsKt.onItemClick(this, this.itemView, onClickAction);
    }

    public final static Companion companion = new Companion(null);


    public static final class Companion implements Countable {

        /**
         * The marker parameter is unused, and the single static instance is built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        @Override
        public int getCount() {
            return R.layout.item_font;
        }
    }

}
