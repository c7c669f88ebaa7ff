package app.common.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Matches items like IdItemCallback, and adds partial-change payloads built by payloadProvider.
 */
public final class PayloadItemCallback<T> extends DiffUtil.ItemCallback<T> {
    public final Function2 payloadProvider;
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Identifiable identifiable = (Identifiable)obj;
        Identifiable identifiable1 = (Identifiable)obj2;
        return Intrinsics.areEqual(identifiable, identifiable1);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Identifiable identifiable = (Identifiable)obj;
        Identifiable identifiable1 = (Identifiable)obj2;
        return Intrinsics.areEqual(identifiable.getId(), identifiable1.getId());
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        Identifiable identifiable = (Identifiable)obj;
        Identifiable identifiable1 = (Identifiable)obj2;
        // DiffUtil asks for a payload only for same-id items whose contents differ.
        // payloadProvider gets the old item first, then the new one.
        return payloadProvider.invoke(identifiable, identifiable1);
    }
    public PayloadItemCallback(Function2<? super T, ? super T, ?> payloadProvider) {
        this.payloadProvider = payloadProvider;
    }
}
