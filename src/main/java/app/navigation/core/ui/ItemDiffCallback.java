package app.navigation.core.ui;

import app.dialog.confirm.IdentifiableItem;

import s1.s.b.o;

public final class ItemDiffCallback extends m1.w.b.h.e {
	@Override
	public boolean areItemsTheSame(Object oldItem, Object newItem) {
		// Every list item must implement IdentifiableItem; any other item throws
		// ClassCastException here.
		IdentifiableItem oldIdentifiable = (IdentifiableItem) oldItem;
		IdentifiableItem newIdentifiable = (IdentifiableItem) newItem;
		return o.a(oldIdentifiable.getId(), newIdentifiable.getId());
	}

	@Override
	public boolean areContentsTheSame(Object oldItem, Object newItem) {
		// Items are matched by id first, then their whole objects are compared.
		return o.a(oldItem, newItem);
	}

	public ItemDiffCallback() {
	}
}
