/*
 * BaseScreen subclass that adds no members of its own.
 */
package app.sticker.chest;

import app.dialog.confirm.BaseScreen;

public final class VelreTiaFragment extends BaseScreen {
}
