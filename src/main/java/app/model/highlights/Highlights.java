/*
 * Pairs a Company with counts of cheers and surprises. The company is required, and the two ints
 * are stored with no range check, so negative counts are accepted. equals and hashCode cover all
 * three fields and rely on Company's own value equality and hashing.
 */
package app.model.highlights;

import kotlin.jvm.internal.Intrinsics;

public final class Highlights {
    public final Company company;
    public final int cheersCount;
    public final int surprisesCount;

    public Highlights(Company company, int cheersCount, int surprisesCount) {
        Intrinsics.checkNotNullParameter(company, "company");
        this.company = company;
        this.cheersCount = cheersCount;
        this.surprisesCount = surprisesCount;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Highlights(company=").append(this.company).append(", cheersCount=").append(this.cheersCount).append(", surprisesCount=");
        builder.append(this.surprisesCount);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Produces (companyHash*31 + cheers)*31 + surprises, which equals 961*companyHash + 31*cheers
     * + surprises; with cheers 2 and surprises 3 that is 961*companyHash + 65, wrapping on int
     * overflow.
     */
    public int hashCode() {
        int result;
        Company companyValue = this.company;
        if (companyValue != null) {
            result = companyValue.hashCode();
        } else {
            result = 0;
        }
        int result2 = ((result * 31) + Integer.hashCode(this.cheersCount)) * 31;
        return result2 + Integer.hashCode(this.surprisesCount);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Highlights)) {
            return false;
        }
        Highlights highlights = (Highlights) other;
        if (!Intrinsics.areEqual(this.company, highlights.company) || this.cheersCount != highlights.cheersCount || this.surprisesCount != highlights.surprisesCount) {
            return false;
        }
        return true;
    }
}
