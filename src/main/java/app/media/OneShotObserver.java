package app.media;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class OneShotObserver implements Observer {
    public final LiveData liveData;
    public final Function1 action;

    public OneShotObserver(LiveData liveData, Function1 action) {
        this.liveData = liveData;
        this.action = action;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object t) {
        // Null values skip the action, but liveData.removeObserver(this) still runs after every change, null
        // included.
        if (t != null) {
            this.action.invoke(t);
        }
        this.liveData.removeObserver(this);
    }
}
