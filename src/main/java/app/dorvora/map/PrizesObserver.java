package app.dorvora.map;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView;

import java.util.List;

import m1.q.x;

/**
 * Pushes each emitted value into the prizes view; the value must be a List.
 */
public final class PrizesObserver<T> implements x<T> {
    public final DorvoRaMapFragment fragment;

    public PrizesObserver(DorvoRaMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        ((ProfilePrizesView) this.fragment.findCachedViewById(R.id.prizesView)).setItems((List) value);
    }
}
