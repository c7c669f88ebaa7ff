/*
 * Adds a cache event with no payload to the messages event inherited from BaseScreen.
 */
package app.navigation.core.base;

import app.dialog.confirm.BaseScreen;

import app.ui.livedata.SingleLiveEvent;

import kotlin.Unit;

public abstract class CachedBaseFragment extends BaseScreen {

    public final SingleLiveEvent<Unit> cache = new SingleLiveEvent<>();

}
