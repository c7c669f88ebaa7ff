/*
 * Holds one place-search suggestion: an id, two display texts and the query it answered, all of
 * which must be non-null. It serves as an IdentifiableItem whose id is its String id. Value
 * equality spans all four fields, so the same id returned for two different queries gives two
 * unequal predictions.
 */
package app.model.places;

import app.dialog.confirm.IdentifiableItem;

import kotlin.jvm.internal.Intrinsics;

public final class Prediction implements IdentifiableItem {
    public final String id;
    public final String primaryText;
    public final String query;
    public final String secondaryText;

    /**
     * Returns the String id typed as Object to satisfy IdentifiableItem.
     */
    @Override
    public Object getId() {
        return this.id;
    }

    /**
     * The parameter order is id, primaryText, secondaryText, query, which differs from the field
     * declaration order; checkNotNullParameter throws on any null before a field is set.
     */
    public Prediction(String id, String primaryText, String secondaryText, String query) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(primaryText, "primaryText");
        Intrinsics.checkNotNullParameter(secondaryText, "secondaryText");
        Intrinsics.checkNotNullParameter(query, "query");
        this.id = id;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.query = query;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Prediction(id=").append(this.id).append(", primaryText=").append(this.primaryText).append(", secondaryText=").append(this.secondaryText).append(", query=");
        builder.append(this.query);
        builder.append(")");
        return builder.toString();
    }

    /**
     * The fold follows constructor order, ((id*31 + primary)*31 + secondary)*31 + query; for
     * example, field hashes of 1, 0, 0 and 0 give 29791.
     */
    public int hashCode() {
        String id = this.id;
        int result = id != null ? id.hashCode() : 0;
        String primaryText = this.primaryText;
        int hashCode = 0;
        int hashCode2 = ((result * 31) + (primaryText != null ? primaryText.hashCode() : 0)) * 31;
        String secondaryText = this.secondaryText;
        int hashCode3 = (hashCode2 + (secondaryText != null ? secondaryText.hashCode() : 0)) * 31;
        String query = this.query;
        if (query != null) {
            hashCode = query.hashCode();
        }
        return hashCode3 + hashCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Prediction)) {
            return false;
        }
        Prediction prediction = (Prediction) other;
        if (!Intrinsics.areEqual(this.id, prediction.id) || !Intrinsics.areEqual(this.primaryText, prediction.primaryText) || !Intrinsics.areEqual(this.secondaryText, prediction.secondaryText) || !Intrinsics.areEqual(this.query, prediction.query)) {
            return false;
        }
        return true;
    }
}
