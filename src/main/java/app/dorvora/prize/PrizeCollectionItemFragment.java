/*
 * A BaseScreen subclass that adds no members of its own.
 */
package app.dorvora.prize;

import app.dialog.confirm.BaseScreen;

public final class PrizeCollectionItemFragment extends BaseScreen {
}
