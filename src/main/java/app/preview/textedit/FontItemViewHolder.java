/*
 * View holder for a font entry. It inflates its layout from the shared layoutFactory and sends
 * item clicks to the given action through ViewExtKt.onClick. The nested FontItemLayout's count()
 * returns the layout resource lite_item_font, not a number of items.
 */
package app.preview.textedit;

import android.view.ViewGroup;

import com.quaralio.R;

import app.BindingAdapters;
import app.navigation.core.ui.ContainerViewHolder;
import app.navigation.core.ui.Countable;
import app.ui.bindings.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FontItemViewHolder extends ContainerViewHolder {
    /**
     * One instance is shared by all holders; the null argument fills the DefaultConstructorMarker
     * parameter of the synthetic constructor.
     */
    public static final FontItemLayout layoutFactory = new FontItemLayout(null);

    public FontItemViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction) {
        super(BindingAdapters.inflateLayout(layoutFactory, parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(parent, "parent");

        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ViewExtKt.onClick(this, itemView, onClickAction);
    }

    public static final class FontItemLayout implements Countable {
        private FontItemLayout() {
        }

        public /* synthetic */ FontItemLayout(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public int count() {
            return R.layout.lite_item_font;
        }
    }
}
