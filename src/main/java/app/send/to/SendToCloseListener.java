/*
 * Callback with one method, invoked to request closing.
 */
package app.send.to;

public interface SendToCloseListener {

	void onCloseRequested();
}
