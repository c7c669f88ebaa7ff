/*
 * Screen model for the sticker dialog, extending BaseScreen with no members.
 */
package app.preview.stickers;

import app.dialog.confirm.BaseScreen;

public final class GiphyViewModel2 extends BaseScreen {
}
