/*
 * Handles the close and confirm clicks of a country picker for daily drawing times. Confirm finds
 * the first selected entry in the view model's drawing times and compares its id with the country
 * passed in the fragment's arguments. Only when they differ does it hand the selection to the
 * parent fragment, and only if that parent implements CountryTimeDataCallback.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import melronia.data.CountryTimeDataCallback;
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData;
import com.quaralio.consumer.ui.melronia.screens.countries.DailyDrawingCountriesFragment;

import java.util.Iterator;
import java.util.Objects;

/**
 * Click handler for DailyDrawingCountriesFragment. Both valid actions end by dismissing the
 * fragment.
 */
public final class DailyDrawingCountryClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public DailyDrawingCountryClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action != 0) {
            CountryTimeDataCallback countryTimeDataCallback = null;
            if (this.action == 1) {
                DailyDrawingCountriesFragment countriesFragment = (DailyDrawingCountriesFragment) this.target;
                Iterator<CountryDailyDrawingTimeData> it = countriesFragment.getViewModel().getDrawingTimes().iterator();
                CountryDailyDrawingTimeData next;
                // Linear search that stops at the first entry whose isSelected is true; an empty
                // list, or one with nothing selected, leaves next as null.
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!next.isSelected());
                CountryDailyDrawingTimeData selectedCountry = next;
                // The country the picker was opened with, read from the "country" parcelable
                // argument; requireArguments throws if the fragment has no arguments.
                CountryDailyDrawingTimeData currentCountry = (CountryDailyDrawingTimeData) ((DailyDrawingCountriesFragment) this.target).requireArguments().getParcelable("country");
                // Ids are boxed so Objects.equals can compare them when either side is null. For
                // example, current id 5 and selected id 5 skip the callback, while no current
                // country and selected id 7 send it.
                if (!Objects.equals(currentCountry != null ? Integer.valueOf(currentCountry.getId()) : null, selectedCountry != null ? Integer.valueOf(selectedCountry.getId()) : null) && selectedCountry != null) {
                    Fragment parentFragment = ((DailyDrawingCountriesFragment) this.target).getParentFragment();
                    // With no parent, or a parent that is not a CountryTimeDataCallback, the
                    // callback stays null and the selection is dropped, though the dialog still
                    // closes.
                    if (parentFragment instanceof CountryTimeDataCallback) {
                        countryTimeDataCallback = (CountryTimeDataCallback) parentFragment;
                    }
                    CountryTimeDataCallback callback = countryTimeDataCallback;
                    if (callback != null) {
                        callback.onCountryTimeData(selectedCountry);
                    }
                }
                ((DailyDrawingCountriesFragment) this.target).dismiss();
            } else {
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            ((DailyDrawingCountriesFragment) this.target).dismiss();
        }
    }
}
