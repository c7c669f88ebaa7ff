/*
 * Describes a share target by a destination id, a title string resource and an icon lookup that
 * takes a Boolean predicate.
 */
package video.share.provider;

import com.quaralio.consumer.ui.video.share.ShareDestination;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ShareItem {

    @NotNull
    ShareDestination getId();

    int getTitle();

    int resolveIcon(@NotNull Function0<Boolean> predicate);
}
