/*
 * Declares no members of its own; everything comes from BaseScreen.
 */
package app.createpost.navargs;

import app.dialog.confirm.BaseScreen;

public final class PhotoVideoDirections extends BaseScreen {
}
