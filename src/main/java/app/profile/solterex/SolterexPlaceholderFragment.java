/*
 * A screen type with no members of its own; all its behaviour comes from BaseScreen.
 */
package app.profile.solterex;

import app.dialog.confirm.BaseScreen;

public final class SolterexPlaceholderFragment extends BaseScreen {
}
