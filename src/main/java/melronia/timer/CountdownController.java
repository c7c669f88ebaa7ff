package melronia.timer;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Publishes remaining time as LiveData. Countdowns run for a number of seconds.
 */
public interface CountdownController {
    LiveData<Long> getRemainingTime();

    void scheduleCountdown(long seconds, Function0<Unit> onCountdownEnd);

    void startCountdown(long seconds, Function0<Unit> onCountdownEnd);

    void stop();
}
