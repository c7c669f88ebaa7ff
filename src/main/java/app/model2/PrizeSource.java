/*
 * Immutable pair of a nominator's full name and a subcategory name, either of which may be null,
 * with a flag derived from the two names that marks the pair as incomplete.
 */
package app.model2;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PrizeSource {
    /** True when the nominator name or the subcategory name is missing. */
    public final boolean incomplete;
    public final String nominatorFullName;
    public final String subcategoryName;

    public PrizeSource(String nominatorFullName, String subcategoryName) {
        this.nominatorFullName = nominatorFullName;
        this.subcategoryName = subcategoryName;
        // Computed once here; both names are final, so the flag cannot fall out of step with them.
        // Example: a name with a null subcategory gives true.
        this.incomplete = nominatorFullName == null || subcategoryName == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrizeSource) {
                PrizeSource prizeSource = (PrizeSource) obj;
                // incomplete is left out of the comparison because it follows from the two names,
                // so equal names always mean equal flags.
                if (!Intrinsics.areEqual(this.nominatorFullName, prizeSource.nominatorFullName) || !Intrinsics.areEqual(this.subcategoryName, prizeSource.subcategoryName)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String nominatorFullName = this.nominatorFullName;
        int i = 0;
        // A null name counts as 0, so two null names hash to 0; otherwise the result is the
        // nominator hash times 31 plus the subcategory hash.
        int hashCode = (nominatorFullName != null ? nominatorFullName.hashCode() : 0) * 31;
        String subcategoryName = this.subcategoryName;
        if (subcategoryName != null) {
            i = subcategoryName.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newBuilder("PrizeSource(nominatorFullName=");
        builder.append(this.nominatorFullName);
        builder.append(", subcategoryName=");
        return TextHelper.appendStringAndBuild(builder, this.subcategoryName, ")");
    }
}
