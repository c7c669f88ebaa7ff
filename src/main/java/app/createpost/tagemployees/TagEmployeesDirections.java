/*
 * Declares no members of its own; everything comes from BaseScreen.
 */
package app.createpost.tagemployees;

import app.dialog.confirm.BaseScreen;

public final class TagEmployeesDirections extends BaseScreen {
}
