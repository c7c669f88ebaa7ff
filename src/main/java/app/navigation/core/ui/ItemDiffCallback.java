/*
 * Diff callback that matches items by getId and compares their contents with equals.
 */
package app.navigation.core.ui;

import app.dialog.confirm.IdentifiableItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
	@Override
	public boolean areItemsTheSame(Object oldItem, Object newItem) {
		// Both items must implement IdentifiableItem, or this cast throws ClassCastException.
		IdentifiableItem oldIdentifiable = (IdentifiableItem) oldItem;
		IdentifiableItem newIdentifiable = (IdentifiableItem) newItem;
		// Intrinsics.areEqual is null-safe, so two null ids count as the same item.
		return Intrinsics.areEqual(oldIdentifiable.getId(), newIdentifiable.getId());
	}

	@Override
	public boolean areContentsTheSame(Object oldItem, Object newItem) {
		return Intrinsics.areEqual(oldItem, newItem);
	}

	public ItemDiffCallback() {
	}
}
