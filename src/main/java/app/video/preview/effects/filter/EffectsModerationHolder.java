/*
 * Carries the moderation interactor given at construction as a single public final field.
 */
package app.video.preview.effects.filter;

import app.moderation.interactor.ModerationInteractor;

public final class EffectsModerationHolder {

    public final ModerationInteractor moderation;

    public EffectsModerationHolder(ModerationInteractor moderationInteractor) {
        this.moderation = moderationInteractor;
    }
}
