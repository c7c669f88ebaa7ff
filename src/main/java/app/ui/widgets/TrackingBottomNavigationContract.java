/*
 * Wraps another bottom navigation contract and records where a video was opened from before
 * delegating: prepare writes "profile", start writes "feed" and reset writes "dd". The preference
 * write comes before the wrapped call in each case. Every other call, including the item-selected
 * and style-changed getters and setters, goes straight to the wrapped contract, so those callbacks
 * are stored there and not here.
 */
package app.ui.widgets;

import app.prefs2.SurprisePreferences;

import com.quaralio.consumer.ui.view.BottomNavigationAction;
import com.quaralio.consumer.ui.view.BottomNavigationStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingBottomNavigationContract implements BottomNavigationContract {
    public final BottomNavigationContract contract;
    public final SurprisePreferences preferences;
    public TrackingBottomNavigationContract(BottomNavigationContract bottomNavigationContract, SurprisePreferences preferenceProvider) {
        // Both dependencies are required, and a null argument fails here instead of on the first
        // lifecycle call.
        Intrinsics.checkNotNullParameter(bottomNavigationContract, "bottomNavigationContract");
        Intrinsics.checkNotNullParameter(preferenceProvider, "preferenceProvider");
        contract = bottomNavigationContract;
        preferences = preferenceProvider;
    }
    @Override
    public void onPrepared() {
        preferences.saveVideoOpenedFrom("profile");
        contract.onPrepared();
    }

    @Override
    public void onStarted() {
        preferences.saveVideoOpenedFrom("feed");
        contract.onStarted();
    }

    @Override
    public void onStopped() {
        // Stop and refresh leave the stored origin unchanged.
        contract.onStopped();
    }

    @Override
    public Function1<BottomNavigationAction, Unit> getOnItemSelected() {
        return contract.getOnItemSelected();
    }

    @Override
    public Function1<BottomNavigationStyle, Unit> getOnStyleChanged() {
        return contract.getOnStyleChanged();
    }

    @Override
    public void onReset() {
        preferences.saveVideoOpenedFrom("dd");
        contract.onReset();
    }

    @Override
    public void onRefreshed() {
        contract.onRefreshed();
    }

    @Override
    public void setOnItemSelected(Function1<? super BottomNavigationAction, Unit> onItemSelected) {
        Intrinsics.checkNotNullParameter(onItemSelected, "<set-?>");
        contract.setOnItemSelected(onItemSelected);
    }

    @Override
    public void setOnStyleChanged(Function1<? super BottomNavigationStyle, Unit> onStyleChanged) {
        Intrinsics.checkNotNullParameter(onStyleChanged, "<set-?>");
        contract.setOnStyleChanged(onStyleChanged);
    }
}
