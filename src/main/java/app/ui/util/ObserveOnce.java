/*
 * LiveData observer that runs its action on the first value it receives and then unregisters
 * itself from that LiveData, so later changes are not seen.
 */
package app.ui.util;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class ObserveOnce implements Observer {

    public final LiveData liveData;
    public final Function1 action;

    public ObserveOnce(LiveData liveData, Function1 action) {
        this.liveData = liveData;
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        // A null value skips action, but the observer is still removed.
        if (value != null) {
            this.action.invoke(value);
        }
        this.liveData.removeObserver(this);
    }
}
