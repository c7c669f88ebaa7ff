/*
 * Forwards a row click to the create-post adapter's onMentionClick with the suggestion captured
 * for that row, looking the callback up through the holder on every click and skipping the call
 * when it is null.
 */
package app.ui.tabs.mention;

import android.view.View;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreatePostMentionClickListener implements View.OnClickListener {
   public final CreatePostMentionAdapter.CreatePostMentionViewHolder holder;
   public final MentionSuggest suggest;

   @Override
   public final void onClick(View view) {
      Function1 callback = this.holder.adapter.onMentionClick;
      if(callback != null) {
         Unit result = (Unit)callback.invoke(this.suggest);
      }

   }

   public CreatePostMentionClickListener(CreatePostMentionAdapter.CreatePostMentionViewHolder holder, MentionSuggest suggest) {
      this.holder = holder;
      this.suggest = suggest;
   }
}
