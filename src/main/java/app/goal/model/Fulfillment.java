/*
 * Holds one fulfillment record: a numeric id, an expiry in milliseconds and a status that can
 * change after construction. Equality and hashing include the status, so changing it through
 * setStatus changes both results. A Fulfillment kept in a hash-based collection must not have its
 * status changed while it is stored.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.GoalStatus;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Fulfillment
{
    public final long id;
    public final long expiresAtMs;
    public GoalStatus status;

    public Fulfillment(long id, long expiresAtMs, GoalStatus status)
    {
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.expiresAtMs = expiresAtMs;
        this.status = status;
    }

    /**
     * Bit 2 of defaultsMask resets expiresAtMs to 0, so (5, 1000, s, 2) stores 0 and (5, 1000, s,
     * 0) stores 1000. The status null check happens in the delegated constructor.
     */
    public Fulfillment(long id, long expiresAtMs, GoalStatus status, int defaultsMask)
    {
        this(id, ((defaultsMask & 2) != 0) ? 0L : expiresAtMs, status);
    }

    public final void setStatus(GoalStatus status)
    {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof Fulfillment)
            {
                Fulfillment that = (Fulfillment) other;
                if (this.id == that.id && this.expiresAtMs == that.expiresAtMs && Intrinsics.areEqual(this.status, that.status))
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        // Long.hashCode folds the high and low 32 bits together, so id 5 gives 5, then 155 after
        // the multiply.
        int result = Long.hashCode(this.id) * 31;
        result = TextHelper.hashLongTimes(this.expiresAtMs, result, 31);
        GoalStatus status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public String toString()
    {
        return TextHelper.newBuilderWithString("Fulfillment(id=").append(
            this.id).append(", expiresAtMs=").append(this.expiresAtMs).append(", status=").append(
            this.status).append(")").toString();
    }
}
