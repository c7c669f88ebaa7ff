/*
 * Handles the service's download-info reply by unbinding the manager's connection and then
 * completing the pending task with a DownloadInfo built from the reply bundle.
 */
package oblanex.internal;

import android.os.Bundle;

import java.util.ArrayList;

import vendor.delivery.core.lib.internal.tasks.TaskHolder;

public final class DownloadInfoCallback extends CallbackTask<DownloadInfo> {
    public final FileSystem taskHandler;
    public final ActionHolder requestFactory;

    public DownloadInfoCallback(DownloadManager action, TaskHolder executor, FileSystem metaInfod, ActionHolder metaInfo) {
        super(action, executor);
        this.taskHandler = metaInfod;
        this.requestFactory = metaInfo;
    }

    @Override
    public final void onRequestDownloadInfo(Bundle info, Bundle sliceIndex) {
        // The unbind happens before the task is completed, so code that reacts to the result runs
        // after the connection has been released.
        this.manager.connection.unbind();
        DownloadManager.logger.log(4, "onRequestDownloadInfo()", new Object[0]);
        // DownloadInfo.create is given a new, empty list each time.
        this.pendingTask.complete(DownloadInfo.create(info, this.taskHandler, new ArrayList<>(), this.requestFactory));
    }
}
