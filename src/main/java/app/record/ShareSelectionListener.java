/*
 * Callback interface that receives a selected ShareType through one method.
 */
package app.record;

import com.quaralio.consumer.io.model.ShareType;

public interface ShareSelectionListener {

    public void onShareTypeSelected(ShareType type);
}
