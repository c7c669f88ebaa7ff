package app.dialog.confirm;

/**
 * Items with an id; ItemDiffCallback matches old and new items by it.
 */
public interface IdentifiableItem<IdType> {
	
	IdType getId();
}
