/*
 * Abstract base holding a success type, a float minimum and maximum and a value count, with
 * getters that subclasses override.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.SuccessType;

import kotlin.jvm.internal.Intrinsics;

public abstract class Rating {
    public final SuccessType successType;
    public final float minValue;
    public final float maxValue;
    public final int valuesCount;

    /**
     * Rejects a null successType before any subclass constructor body runs. The range values and
     * count are stored unchecked, so a minimum above the maximum is accepted.
     */
    public Rating(SuccessType successType, float minValue, float maxValue, int valuesCount) {
        Intrinsics.checkNotNullParameter(successType, "successType");
        this.successType = successType;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valuesCount = valuesCount;
    }

    /**
     * @return
     *     Maximaler Wert.
     */
    public float getMaxValue() {
        return this.maxValue;
    }

    /**
     * @return
     *     Minimaler Wert.
     */
    public float getMinValue() {
        return this.minValue;
    }

    /**
     * @return
     *     Art des Erfolgs.
     */
    public SuccessType getSuccessType() {
        return this.successType;
    }

    /**
     * @return
     *     Anzahl an Bewertungswerten.
     */
    public int getValuesCount() {
        return this.valuesCount;
    }
}
