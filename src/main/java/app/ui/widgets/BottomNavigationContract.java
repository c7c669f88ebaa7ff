/*
 * Lifecycle and callback contract for a bottom-navigation component. Owners signal prepare, start,
 * stop, reset and refresh, and they register handlers for item selection and style changes through
 * the getter and setter pairs.
 */
package app.ui.widgets;

import com.quaralio.consumer.ui.view.BottomNavigationAction;
import com.quaralio.consumer.ui.view.BottomNavigationStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BottomNavigationContract {
    void onPrepared();

    void onStarted();

    void onStopped();

    Function1<BottomNavigationAction, Unit> getOnItemSelected();

    Function1<BottomNavigationStyle, Unit> getOnStyleChanged();

    void onReset();

    void onRefreshed();

    void setOnItemSelected(Function1<? super BottomNavigationAction, Unit> function1);

    void setOnStyleChanged(Function1<? super BottomNavigationStyle, Unit> function1);
}
