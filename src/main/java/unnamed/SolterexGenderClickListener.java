package unnamed;

import android.view.View;

import com.quaralio.lite_android.base.BaseBindingFragment;
import com.quaralio.lite_android.ui.profile.solterex.SolterexGenderFragment;
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel;
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex;

import kotlin.Pair;

/**
 * extra must be a Pair of Solterex. Action 1 applies the first and action 0 applies the second,
 * through the fragment's SolterexViewModel.
 */
public final class SolterexGenderClickListener implements View.OnClickListener {
    public final Object extra;
    public final Object target;
    public final int action;

    public SolterexGenderClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action == 1) {
                // The fragment is held as BaseBindingFragment, so its view model needs the cast to
                // SolterexViewModel.
                BaseBindingFragment fragment = (SolterexGenderFragment) this.target;
                Solterex solterex = (Solterex) ((Pair) this.extra).getFirst();
                ((SolterexViewModel) fragment.getViewModel()).applySolterex(solterex);
            } else {
                // Any other action code throws NullPointerException.
                throw null;
            }
        } else {
            BaseBindingFragment fragment = (SolterexGenderFragment) this.target;
            Solterex solterex = (Solterex) ((Pair) this.extra).getSecond();
            ((SolterexViewModel) fragment.getViewModel()).applySolterex(solterex);
        }
    }
}
