/*
 * Declares a screen type that takes all of its behavior from BaseScreen and adds none.
 */
package app.share;

import app.dialog.confirm.BaseScreen;

public final class ShareFragment2 extends BaseScreen {
}
