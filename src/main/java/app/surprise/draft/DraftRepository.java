/*
 * Supplies the draft list as a coroutine Flow of DraftHolder lists.
 */
package app.surprise.draft;

import app.surprise.draft.model.DraftHolder;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface DraftRepository {

	Flow<List<DraftHolder>> getDrafts();
}
