/*
 * BaseScreen subclass with no members; it inherits everything unchanged.
 */
package app.model.review;

import app.dialog.confirm.BaseScreen;

public final class ReviewViewModel extends BaseScreen {
}
