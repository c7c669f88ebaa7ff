/*
 * A DiffUtil callback for Identifiable items, where items match by id and contents match by object
 * equality. When an item keeps its id but its contents differ, the change payload comes from the
 * function given at construction.
 */
package app.common.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadItemCallback<T> extends DiffUtil.ItemCallback<T> {
    public final Function2 payloadProvider;
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Identifiable oldIdentifiable = (Identifiable)oldItem;
        Identifiable newIdentifiable = (Identifiable)newItem;
        return Intrinsics.areEqual(oldIdentifiable, newIdentifiable);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Identifiable oldIdentifiable = (Identifiable)oldItem;
        Identifiable newIdentifiable = (Identifiable)newItem;
        return Intrinsics.areEqual(oldIdentifiable.getId(), newIdentifiable.getId());
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        Identifiable oldIdentifiable = (Identifiable)oldItem;
        Identifiable newIdentifiable = (Identifiable)newItem;
        // Whatever payloadProvider returns, including null, is handed to DiffUtil as the payload.
        // Items that are not Identifiable fail the casts with a ClassCastException.
        return payloadProvider.invoke(oldIdentifiable, newIdentifiable);
    }
    public PayloadItemCallback(Function2<? super T, ? super T, ?> payloadProvider) {
        this.payloadProvider = payloadProvider;
    }
}
