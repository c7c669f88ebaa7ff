package app.ui.util;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class ObserveOnce implements Observer {

    public final LiveData liveData;
    public final Function1 action;

    public ObserveOnce(LiveData liveData, Function1 function1) {
        this.liveData = liveData;
        this.action = function1;
    }

    @Override
    public void onChanged(Object obj) {
        // A null value skips action, but the observer is still removed.
        if (obj != null) {
            this.action.invoke(obj);
        }
        this.liveData.removeObserver(this);
    }
}
