/*
 * Screen model that declares no members of its own; everything comes from BaseScreen.
 */
package app.createpost.edit;

import app.dialog.confirm.BaseScreen;

public final class CreatePostSharedViewModel extends BaseScreen {
}
