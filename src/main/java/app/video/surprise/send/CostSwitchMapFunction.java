/*
 * Serves as the mapping step of a switch-map over selected price data. Each new input value,
 * together with this function (whose source points back to the cost live data holder), is wrapped
 * in a lambda object and handed to K, and K's return value becomes the mapped output.
 */
package app.video.surprise.send;

import app.surprise.price.SelectedPriceData;

import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseViewModel$costLiveData$2;
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseViewModel$costLiveData$2$$special$$inlined$switchMap$1$lambda$1;

import m1.c.a.c.Function;

public final class CostSwitchMapFunction<I, O> implements Function {
    public final CustomizeSurpriseViewModel$costLiveData$2 source;

    public CostSwitchMapFunction(CustomizeSurpriseViewModel$costLiveData$2 costLiveData) {
        this.source = costLiveData;
    }

    @Override
    public Object apply(Object input) {
        // The cast throws ClassCastException if the switch-map ever delivers anything other than
        // SelectedPriceData.
        SelectedPriceData selectedPriceData = (SelectedPriceData) input;
        return m1.n.a_2.K(null, 0L, new CustomizeSurpriseViewModel$costLiveData$2$$special$$inlined$switchMap$1$lambda$1(selectedPriceData, null, this), 3);
    }
}
