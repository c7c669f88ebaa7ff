/*
 * Mapping function that turns each incoming Date into the result of m1.n.a_2.K, called with l0.c,
 * 0L, a new lambda object built from that date and this mapper, and 2. A value that is not a Date
 * fails the cast with ClassCastException.
 */
package melronia.data;

import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingViewModel$updatedLiveData$2;
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingViewModel$updatedLiveData$2$$special$$inlined$switchMap$1$lambda$1;

import java.util.Date;

import t1.a.l0;

public final class DailyDrawingDateMapper<I, O> implements m1.c.a.c.a_2 {
    public final DailyDrawingViewModel$updatedLiveData$2 owner;

    public DailyDrawingDateMapper(DailyDrawingViewModel$updatedLiveData$2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object apply(Object value) {
        Date date = (Date) value;
        return m1.n.a_2.K(l0.c, 0L,
                new DailyDrawingViewModel$updatedLiveData$2$$special$$inlined$switchMap$1$lambda$1(date, null, this), 2);
    }

}
