/*
 * Single no-argument callback invoked when an action is triggered.
 */
package d.a.b.a.a.state;

public interface ActionCallback {
    void onAction();
}
