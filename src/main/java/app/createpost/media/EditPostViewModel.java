/*
 * Screen type with no members of its own; all of its behaviour is inherited from BaseScreen.
 */
package app.createpost.media;

import app.dialog.confirm.BaseScreen;

public final class EditPostViewModel extends BaseScreen {
}
