/*
 * Each listener captures one solterex and the preview fragment at construction, so a click always
 * applies the solterex it was built with.
 */
package app.profile.solterex;

import android.view.View;

import com.quaralio.lite_android.ui.profile.solterex.SolterexPreviewFragment;
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel;
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex;

/**
 * Click handler bound to one solterex. Clicking applies that solterex through the preview fragment's
 * view model.
 */
public final class SolterexSelectClickListener implements View.OnClickListener {
    public final Solterex solterex;
    public final SolterexPreviewFragment fragment;

    public SolterexSelectClickListener(Solterex solterex, SolterexPreviewFragment solterexPreviewFragment) {
        this.fragment = solterexPreviewFragment;
        this.solterex = solterex;
    }

    @Override
    public final void onClick(View view) {
        ((SolterexViewModel) this.fragment.getViewModel()).applySolterex(this.solterex);
    }
}
