/*
 * Passes a click on the attached view to the SurpriseProvidedByView's click callback, which is
 * read at click time. When no callback is set, the click is ignored.
 */
package app.surprise.provider;

import android.view.View;

import com.quaralio.lite_android.ui.surprise_day.view.SurpriseProvidedByView;

public final class SurpriseViewClickListener implements View.OnClickListener {
   public final SurpriseProvidedByView surpriseProvider;

   public SurpriseViewClickListener(SurpriseProvidedByView surpriseProvidedByView) {
      this.surpriseProvider = surpriseProvidedByView;
   }

   @Override
   public final void onClick(View view) {
      SurpriseProvidedByView.ClickCallback callback = this.surpriseProvider.getCallback();
      if (callback != null) {
         callback.onClick();
      }
   }
}
