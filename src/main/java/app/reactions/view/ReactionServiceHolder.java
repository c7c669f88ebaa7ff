/*
 * Keeps a SurpriseReactionApi reference in a final field and rejects a null service at
 * construction.
 */
package app.reactions.view;

import app.net.api.SurpriseReactionApi;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionServiceHolder {

    public final SurpriseReactionApi service;

    public ReactionServiceHolder(SurpriseReactionApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }
}
