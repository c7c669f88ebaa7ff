/*
 * Pushes each observed value into the prize list view inside the given fragment's layout.
 */
package app.dorvora.map;

import com.quaralio.R;
import com.quaralio.lite_android.ui.surprise_day.map.DorvoRaUserPrizesFragment;
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PrizesObserver<T> implements Observer<T> {
    public final DorvoRaUserPrizesFragment fragment;

    public PrizesObserver(DorvoRaUserPrizesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * requireView throws if the fragment has no view at that moment; the cast throws if the value
     * is not a List, and element types are not checked.
     */
    @Override
    public final void onChanged(T value) {
        ((ProfilePrizesView) this.fragment.requireView().findViewById(R.id.prizesView)).setItems((List) value);
    }
}
