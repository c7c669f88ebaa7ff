/*
 * BaseScreen subclass that adds no state or behaviour of its own.
 */
package app.dashboard.placeholder;

import app.dialog.confirm.BaseScreen;

public final class DashboardPlaceholderScreen extends BaseScreen {
}
