/*
 * Analytics event Lite_Habit_Fulfilled, carrying a habit's baseline, target and frequency text.
 * parameters() sends the two floats boxed as Float, followed by freq. equals and hashCode compare
 * the floats through their bit patterns and the string with a null-safe equals.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HabitFulfilledEvent extends AnalyticsEvent {
    public final float baseline;
    public final float target;
    public final String freq;
    public final String eventType;

    public HabitFulfilledEvent(float baseline, float target, String freq) {
        // A null frequency throws before any field is set.
        Intrinsics.checkNotNullParameter(freq, "freq");
        this.baseline = baseline;
        this.target = target;
        this.freq = freq;
        this.eventType = "Lite_Habit_Fulfilled";
    }

    @Override
    public String eventName() {
        return this.eventType;
    }

    @Override
    public Map<String, Object> parameters() {
        // Insertion order, baseline, target then freq, is kept by the LinkedHashMap when the
        // parameters are copied into the Bundle.
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        itemsMap.put("baseline", this.baseline);
        itemsMap.put("target", this.target);
        itemsMap.put("freq", this.freq);
        return itemsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HabitFulfilledEvent) {
                HabitFulfilledEvent other = (HabitFulfilledEvent) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // matching Float.hashCode so equal events always hash alike.
                if (Float.compare(this.baseline, other.baseline) == 0
                        && Float.compare(this.target, other.target) == 0
                        && Intrinsics.areEqual(this.freq, other.freq)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Float.hashCode uses the float's bit pattern, folded with the same 31 multiplier as the
        // other events.
        int i = Float.hashCode(this.baseline) * 31;
        i = (i + Float.hashCode(this.target)) * 31;
        String freq = this.freq;
        return i + (freq != null ? freq.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the form HabitFulfilledEvent(baseline=1.0, target=2.0, freq=...), with
        // floats printed by StringBuilder's float formatting.
        sb.append("HabitFulfilledEvent(baseline=").append(this.baseline).append(", target=").append(this.target).append(", freq=").append(this.freq).append(")");
        return sb.toString();
    }
}
