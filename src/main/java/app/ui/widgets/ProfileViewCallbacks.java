/*
 * Adapts the profile view's listener interface to optional Kotlin function slots. Each overridden
 * method invokes one assigned field and does nothing when that field is null. Callers wire
 * behavior by assigning the public fields, and each method reads its field on every call, so a
 * slot can be swapped at any time. The follow toggle goes to onToggle with the new state, and the
 * eight no-argument clicks map to the ordinal-named fields.
 */
package app.ui.widgets;

import com.quaralio.consumer.ui.view.ProfileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileViewCallbacks implements ProfileView.ProfileViewListener {
    public Function1<? super Boolean, Unit> onToggle;
    /**
     * Slot mapping: primary username, secondary upload photo, tertiary bio, quaternary location,
     * quinary switch to work, senary followers, septenary edit profile, octonary favorites.
     */
    public Function0<Unit> onPrimaryAction;
    public Function0<Unit> onSecondaryAction;
    public Function0<Unit> onTertiaryAction;
    public Function0<Unit> onQuaternaryAction;
    public Function0<Unit> onQuinaryAction;
    public Function0<Unit> onSenaryAction;
    public Function0<Unit> onSeptenaryAction;
    public Function0<Unit> onOctonaryAction;

    @Override public void onFollowersClick() {
        Function0<Unit> callback = onSenaryAction;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override public void onUploadPhotoClicked() {
        Function0<Unit> callback = onSecondaryAction;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override public void onFollowToggled(boolean isFollowed) {
        Function1<? super Boolean, Unit> callback = onToggle;
        if (callback != null) {
            callback.invoke(isFollowed);
        }
    }

    @Override public void onFavoritesClick() {
        Function0<Unit> callback = onOctonaryAction;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override public void onEditProfileClick() {
        Function0<Unit> callback = onSeptenaryAction;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override public void onAddBioClicked() {
        Function0<Unit> callback = onTertiaryAction;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override public void onAddLocationClicked() {
        Function0<Unit> callback = onQuaternaryAction;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override public void onAddUsernameClicked() {
        Function0<Unit> callback = onPrimaryAction;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override public void onSwitchToWorkClick() {
        Function0<Unit> callback = onQuinaryAction;
        if (callback != null) {
            callback.invoke();
        }
    }
}
