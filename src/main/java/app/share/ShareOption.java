/*
 * Describes one share choice: a destination id, a title resource, and an icon resource chosen with
 * a boolean predicate.
 */
package app.share;

import com.quaralio.lite_android.commonToMainProject.share.ShareDestination;

import kotlin.jvm.functions.Function0;

public interface ShareOption {
    
    ShareDestination getId();
    
    int getIcon(final Function0<Boolean> predicate);
    
    int getTitle();
}
