/*
 * A DiffUtil callback that casts both items to Identifiable, treats them as the same item when
 * their ids are equal, and as unchanged when the objects are equal.
 */
package app.common.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class IdItemCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        Identifiable oldIdentifiable = (Identifiable)oldItem;
        Identifiable newIdentifiable = (Identifiable)newItem;
        // Intrinsics.areEqual is a null-safe equals, so the result rests on the Identifiable
        // type's equals.
        return Intrinsics.areEqual(oldIdentifiable, newIdentifiable);
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        Identifiable oldIdentifiable = (Identifiable)oldItem;
        Identifiable newIdentifiable = (Identifiable)newItem;
        return Intrinsics.areEqual(oldIdentifiable.getId(), newIdentifiable.getId());
    }
}
