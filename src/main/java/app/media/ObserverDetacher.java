package app.media;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class ObserverDetacher implements View.OnAttachStateChangeListener {
    public final View view;
    public final LiveData liveData;
    public final Observer observer;

    public ObserverDetacher(View view, LiveData liveData, Observer observer) {
        this.view = view;
        this.liveData = liveData;
        this.observer = observer;
    }

    public void onViewAttachedToWindow(View view) {
    }

    public void onViewDetachedFromWindow(View view) {
        // Removing itself first makes this run once; a later reattach re-registers nothing, and removeObserver
        // then gets the observer.
        this.view.removeOnAttachStateChangeListener(this);
        this.liveData.removeObserver(this.observer);
    }
}
