package app.remote;

import app.feed.model.CreatedReaction;
import api.request.CreateReactionRequest;
import app.data.response.CreateReactionResponse;

import java.util.List;

import s1.m;
import s1.p.c;

/**
 * CreatedReaction store. delete takes the whole item, while deleteById takes only its id.
 */
public interface ActivityRepository {
    Object delete(CreatedReaction createdReaction, c<? super m> continuation);

    Object deleteById(long id, c<? super m> continuation);

    Object getAll(c<? super List<CreatedReaction>> continuation);

    /**
     * Takes a reaction request and returns the matching response type.
     */
    Object getSummary(CreateReactionRequest createReactionRequest, c<? super CreateReactionResponse> continuation);

    Object save(CreatedReaction createdReaction, c<? super m> continuation);

    Object sync(c<? super m> continuation);
}
