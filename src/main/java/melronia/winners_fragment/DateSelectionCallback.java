/*
 * Callback through which a selected Date is passed to its listener.
 */
package melronia.winners_fragment;

import java.util.Date;

public interface DateSelectionCallback {
    void onDateSelected(Date date);
}
