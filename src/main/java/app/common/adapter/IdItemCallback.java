package app.common.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items match by getId and contents by equals. areEqual treats two null ids as the same item.
 */
public final class IdItemCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areContentsTheSame(T obj, T obj2) {
        Identifiable identifiable = (Identifiable)obj;
        Identifiable identifiable1 = (Identifiable)obj2;
        return Intrinsics.areEqual(identifiable, identifiable1);
    }

    @Override
    public boolean areItemsTheSame(T obj, T obj2) {
        Identifiable identifiable = (Identifiable)obj;
        Identifiable identifiable1 = (Identifiable)obj2;
        return Intrinsics.areEqual(identifiable.getId(), identifiable1.getId());
    }
}
