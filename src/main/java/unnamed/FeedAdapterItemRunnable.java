/*
 * Delivers one feed item to a FeedAdapter's optional click callback when run: action 0 uses the
 * post-click callback and 1 the long-click callback. The item and adapter are captured at
 * construction, while the callback is read at run time and skipped when null. Any other action
 * throws NullPointerException.
 */
package unnamed;

import app.feed.model.CreatedPost;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedAdapterItemRunnable implements Runnable {
     public final Object adapter;
     public final int action;
     /**
      * Captured at construction and cast to CreatedPost only when run, so a wrong type fails then.
      */
     public final Object item;
     @Override
     public final void run() {
          if (action == 0) {
               Function1 onPostClick = ((FeedAdapter) adapter).onPostClick;
               if (onPostClick != null) {
                    // The callback is untyped, so its return value is cast to Unit; a callback
                    // returning anything else would throw ClassCastException.
                    Unit unit = (Unit) onPostClick.invoke((CreatedPost) item);
               }
          } else {
               if (action == 1) {
                    Function1 onPostLongClick = ((FeedAdapter) adapter).onPostLongClick;
                    if (onPostLongClick != null) {
                         Unit unit = (Unit) onPostLongClick.invoke((CreatedPost) item);
                    }
               } else {
                    throw null;
               }
          }
     }

     public FeedAdapterItemRunnable(int action, Object adapter, Object item) {
          this.action = action;
          this.adapter = adapter;
          this.item = item;
     }
}
