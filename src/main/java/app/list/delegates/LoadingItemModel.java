package app.list.delegates;

/**
 * A loading item with no data.
 */
public final class LoadingItemModel implements ListItem {
    /**
     * The only instance; [LoadingItemDelegate] matches items against it.
     */
    public static final LoadingItemModel INSTANCE = new LoadingItemModel();

}
