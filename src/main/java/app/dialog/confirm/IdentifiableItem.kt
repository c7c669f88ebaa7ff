package app.dialog.confirm

/**
 * Items with an id; ItemDiffCallback matches old and new items by it.
 */
interface IdentifiableItem<IdType> {
	
	val id: IdType
}
