/*
 * Handles two controls of a DorvoRaMainFragment. Action 0 asks the fragment's view model to scroll
 * the winners with true, and action 1 shows notifications through the auth view model. Any other
 * action throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.notification.viewmodel.NotificationViewModel;

import com.quaralio.lite_android.ui.surprise_day.main.DorvoRaMainFragment;
import com.quaralio.lite_android.ui.surprise_day.main.DorvoRaMainViewModel;

import java.util.Objects;

public final class DorvoRaClickListener implements View.OnClickListener {
     public final Object target;
     public final int action;
     @Override
     public final void onClick(View view) {
          if (action == 0) {
               DorvoRaMainViewModel viewModel = ((DorvoRaMainFragment) target).getViewModel();
               // A missing view model raises NullPointerException here, before scrollWinners is
               // called.
               Objects.requireNonNull(viewModel);
               viewModel.scrollWinners(true);
          } else {
               // The result of getAuthViewModel must actually be a NotificationViewModel, or the
               // click throws ClassCastException.
               if (action == 1) {
                    ((NotificationViewModel) ((DorvoRaMainFragment) target).getAuthViewModel()).showNotifications();
               } else {
                    throw null;
               }
          }
     }

     public DorvoRaClickListener(int action, Object target) {
          this.action = action;
          this.target = target;
     }
}
