/*
 * Screen type with no members of its own; it relies entirely on BaseScreen.
 */
package app.tasks;

import app.dialog.confirm.BaseScreen;

public final class TaskListFragment extends BaseScreen {
}
