/*
 * Declares two callbacks, onAccept and onCancel, for a surprise interaction.
 */
package app.surprise.embedded;

public interface SurpriseActions {
    void onAccept();
    void onCancel();
}
