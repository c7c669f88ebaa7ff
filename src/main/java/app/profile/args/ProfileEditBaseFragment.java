/*
 * Empty final subclass of BaseScreen that adds no members or behaviour.
 */
package app.profile.args;

import app.dialog.confirm.BaseScreen;

public final class ProfileEditBaseFragment extends BaseScreen {
}
