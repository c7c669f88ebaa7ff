/*
 * Contract for a view that takes receiver data to display.
 */
package app.ui.widgets;

import app.surprise.price.ReceiverData;

public interface InputView {
    void setData(ReceiverData data);
}
