/*
 * Mapping function for the tab view model. It casts each incoming value to Date and returns the
 * result of m1.n.a_2.K, called with l0.c, 0L, a new lambda object built from that date and this
 * mapper, and 2. A value that is not a Date fails with ClassCastException.
 */
package melronia.tabs;

import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabViewModel$updatedLiveData$2;
import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabViewModel$updatedLiveData$2$$special$$inlined$switchMap$1$lambda$1;

import java.util.Date;

import t1.a.l0;

public final class DailyDrawingTabDateMapper<I, O> implements m1.c.a.c.a_2 {
   public final DailyDrawingTabViewModel$updatedLiveData$2 owner;


   @Override
   public Object apply(Object value) {
      Date date = (Date) value;
      return m1.n.a_2.K(l0.c, 0L,
              new DailyDrawingTabViewModel$updatedLiveData$2$$special$$inlined$switchMap$1$lambda$1(date, null, this),
              2);
   }

   public DailyDrawingTabDateMapper(DailyDrawingTabViewModel$updatedLiveData$2 owner) {
      this.owner = owner;
   }
}
