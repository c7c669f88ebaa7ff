/*
 * Callback that receives a selected draft's id.
 */
package app.surprise.draft;

public interface DraftListener {

	void onDraftSelected(String draftId);
}
