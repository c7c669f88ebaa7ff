/*
 * Holds one dismiss event whose payload is Unit, so observers get a bare signal.
 */
package app.nomination.action;

import app.navigation.core.base.CachedBaseFragment;
import app.ui.livedata.SingleLiveEvent;

import kotlin.Unit;

public final class ActionViewModel extends CachedBaseFragment {

    public final SingleLiveEvent<Unit> dismissEvent = new SingleLiveEvent();
}
