/*
 * Exposes one shared INSTANCE of a field-less ListItem implementation.
 */
package app.surprise;

import app.list.delegates.ListItem;

public final class SurpriseBoxActionHandler implements ListItem {
   public static final SurpriseBoxActionHandler INSTANCE = new SurpriseBoxActionHandler();
}
