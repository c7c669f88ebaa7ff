package app.profile.solterex2;

import com.quaralio.consumer.ui.profile.solterex.SolterexViewModel$genderDefaultLiveData$2$$special$$inlined$switchMap$1$lambda$1;
import com.quaralio.consumer.ui.profile.solterex.model.SolterexData;

public final class SolterexDataMapper<I, O> implements m1.c.a.c.a_2 {
    @Override
    public Object apply(Object value) {
        // Each SolterexData value yields a new result built around it; any other input throws
        // ClassCastException.
        SolterexData data = (SolterexData) value;
        return m1.n.a_2.K(null, 0L, new SolterexViewModel$genderDefaultLiveData$2$$special$$inlined$switchMap$1$lambda$1(data, null), 3);
    }
}
