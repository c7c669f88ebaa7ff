/*
 * Decorator over another BottomNavigationContract that forwards each call unchanged to the
 * delegate, except that onStarted first records a MyProfileOpenedEvent with AnalyticsTracker.
 * Handlers set through the wrapper are stored by the delegate, so the getters return whatever the
 * delegate holds.
 */
package app.ui.widgets;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.MyProfileOpenedEvent;

import com.quaralio.consumer.ui.view.BottomNavigationAction;
import com.quaralio.consumer.ui.view.BottomNavigationStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationContractWrapper implements BottomNavigationContract {
    public final BottomNavigationContract delegate;

    public BottomNavigationContractWrapper(BottomNavigationContract bottomNavigationContract) {
        // Null is rejected here, so every later forward can call the delegate directly.
        Intrinsics.checkNotNullParameter(bottomNavigationContract, "bottomNavigationContract");
        this.delegate = bottomNavigationContract;
    }

    @Override
    public void onPrepared() {
        this.delegate.onPrepared();
    }

    @Override
    public void onReset() {
        this.delegate.onReset();
    }

    @Override
    public void onStarted() {
        AnalyticsTracker instance = AnalyticsTracker.instance;
        // The event is tracked before delegating, so it is recorded once per onStarted call, even
        // if the delegate's onStarted then throws.
        AnalyticsTracker.trackEvent(new MyProfileOpenedEvent());
        this.delegate.onStarted();
    }

    @Override
    public void onStopped() {
        this.delegate.onStopped();
    }

    @Override
    public Function1<BottomNavigationAction, Unit> getOnItemSelected() {
        return this.delegate.getOnItemSelected();
    }

    @Override
    public Function1<BottomNavigationStyle, Unit> getOnStyleChanged() {
        return this.delegate.getOnStyleChanged();
    }

    @Override
    public void onRefreshed() {
        this.delegate.onRefreshed();
    }

    @Override
    public void setOnItemSelected(Function1<? super BottomNavigationAction, Unit> function1) {
        // Null handlers are rejected before they reach the delegate, so a handler cannot be
        // cleared by passing null.
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.delegate.setOnItemSelected(function1);
    }

    @Override
    public void setOnStyleChanged(Function1<? super BottomNavigationStyle, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.delegate.setOnStyleChanged(function1);
    }
}
