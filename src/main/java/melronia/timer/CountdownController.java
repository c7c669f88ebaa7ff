package melronia.timer;

import androidx.lifecycle.LiveData;

import s1.m;

/**
 * Publishes remaining time as LiveData. Countdowns target an absolute time in milliseconds.
 */
public interface CountdownController {
    LiveData<Long> getRemainingTime();

    void scheduleCountdown(long eventTimeMillis, s1.s.a.a_2<m> onCountdownEnd);

    void startCountdown(long eventTimeMillis, s1.s.a.a_2<m> onCountdownEnd);

    void stop();
}
