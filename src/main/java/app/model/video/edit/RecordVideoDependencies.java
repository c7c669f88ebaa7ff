/*
 * Holder pairing a Context with a RecordVideoInteractor for video recording. Both are required to
 * be non-null at construction and are kept in final fields, so an instance never changes after it
 * is created.
 */
package app.model.video.edit;

import android.content.Context;

import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class RecordVideoDependencies {
    public final Context context;
    public final RecordVideoInteractor recordVideoInteractor;

    public RecordVideoDependencies(Context context, RecordVideoInteractor recordVideoInteractor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recordVideoInteractor, "recordVideoInteractor");
        this.context = context;
        this.recordVideoInteractor = recordVideoInteractor;
    }
}
