/*
 * Holder for the empty-state row. It gives the shared Factory and the parent to inflateView and
 * passes the resulting view to ItemViewHolder; the Factory's getCount names
 * R.layout.item_no_stickers.
 */
package app.sticker.adapter;

import android.view.ViewGroup;

import com.quaralio.R;

import app.common.AppExtensionsKt;
import app.common.adapter.Countable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoStickersViewHolder extends ItemViewHolder
{
    /**
     * One Factory instance serves every holder of this type.
     */
    public static final Factory factory = new Factory(null);

    public NoStickersViewHolder(ViewGroup viewGroup)
    {
        super(AppExtensionsKt.inflateView(factory, viewGroup), null);
    }

    public static final class Factory
        implements Countable
    {
        public Factory(DefaultConstructorMarker defaultConstructorMarker)
        {
        }

        // Layout inflated for this holder
        @Override
        public int getCount()
        {
            return R.layout.item_no_stickers;
        }
    }

}
