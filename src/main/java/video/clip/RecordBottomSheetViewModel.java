/*
 * Adds a single dismissEvent, a SingleLiveEvent carrying Unit, to CachedBaseFragment.
 */
package video.clip;

import app.ui.livedata.SingleLiveEvent;
import app.navigation.core.base.CachedBaseFragment;

import kotlin.Unit;

public final class RecordBottomSheetViewModel extends CachedBaseFragment {
    public final SingleLiveEvent<Unit> dismissEvent = new SingleLiveEvent<>();
}
