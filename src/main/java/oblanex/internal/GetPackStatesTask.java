/*
 * Gathers the state of each named pack from the local-testing manager and completes the task with
 * the combined states and their total byte count. A single failure stops the work and fails the
 * task instead.
 */
package oblanex.internal;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.common.LocalTestingException;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import vendor.delivery.core.lib.internal.tasks.TaskHolder;

public final class GetPackStatesTask implements Runnable {
    public final LocalTestingManager manager;
    public final List<String> packNames;
    public final ActionHolder actionHolder;
    public final TaskHolder taskHolder;

    public GetPackStatesTask(LocalTestingManager manager, List<String> list, ActionHolder actionHolder, TaskHolder taskHolder) {
        this.manager = manager;
        this.packNames = list;
        this.actionHolder = actionHolder;
        this.taskHolder = taskHolder;
    }

    @Override
    public final void run() {
        LocalTestingManager assetPackManager = this.manager;
        List<String> list = this.packNames;
        ActionHolder actionHolder = this.actionHolder;
        TaskHolder taskHolder = this.taskHolder;
        // A null manager throws out of run() here, and the task is left without a result or an
        // exception.
        Objects.requireNonNull(assetPackManager);
        HashMap<String, AssetPackState> hashMap = new HashMap<>();
        long totalSize = 0;
        // An empty list finishes with PackStates(0, empty map). If a name appears twice, the later
        // state replaces the earlier one in the map, but its bytes are added again to the total.
        for (String str : list) {
            // The index passed to packState is looked up per pack from actionHolder under key 8.
            int index = actionHolder.get(8, str);
            AssetPackState assetPackState;
            try {
                assetPackState = assetPackManager.packState(str, index);
            } catch (LocalTestingException e) {
                // The states already gathered are discarded. The task gets only the exception, and
                // setResult is never reached.
                taskHolder.task.setException(e);
                return;
            }
            // This cast requires every returned state to be a PackStateData; any other type throws
            // ClassCastException inside run().
            totalSize += ((PackStateData) assetPackState).totalBytes;
            hashMap.put(str, assetPackState);
        }
        PackStates packStates = new PackStates(totalSize, hashMap);
        taskHolder.task.setResult(packStates);
    }
}
