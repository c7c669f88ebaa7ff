/*
 * Callback through which a CountryDailyDrawingTimeData value is delivered to a listener.
 */
package melronia.data;

import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData;

public interface CountryTimeDataCallback {
    void onCountryTimeData(CountryDailyDrawingTimeData data);
}
