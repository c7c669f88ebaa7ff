package app.reactions.view;

import app.net.api.SurpriseReactionApi;

import s1.s.b.o;

/**
 * Wraps one SurpriseReactionApi instance. The reference cannot be reassigned after construction.
 */
public final class ReactionServiceHolder {

    public final SurpriseReactionApi service;

    public ReactionServiceHolder(SurpriseReactionApi service) {
        o.e(service, "service");
        this.service = service;
    }
}
