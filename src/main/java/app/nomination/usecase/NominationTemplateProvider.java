package app.nomination.usecase;

import app.data.response.PrizeValue;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface NominationTemplateProvider {
    /**
     * Takes no arguments; templates come back as PrizeValue entries.
     */
    Object getNominationTemplates(Continuation<? super List<PrizeValue>> continuation);
}
