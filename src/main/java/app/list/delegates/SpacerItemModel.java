package app.list.delegates;

/**
 * Singleton list item with no data.
 */
public final class SpacerItemModel implements ListItem {
    /**
     * The single shared instance; equals is not overridden, so items compare by identity.
     */
    public static final SpacerItemModel INSTANCE = new SpacerItemModel();

}
