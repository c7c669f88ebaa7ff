/*
 * Wraps a single long id; that id alone decides equality, the hash code and the string form.
 */
package app.data.dto;

import app.database.util.TextHelper;

public final class ShownNomination {

    public final long id;

    public ShownNomination(long id) {
        this.id = id;
    }

    /**
     * The no-argument constructor gives id 0, so it equals any instance built with id 0.
     */
    public ShownNomination() {
        this.id = 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShownNomination) {
                ShownNomination that = (ShownNomination)other;
                if (this.id != that.id) {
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
        return Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        // Produces the string by passing the "ShownNomination(id=" prefix, the id and a closing
        // parenthesis to TextHelper.appendLongAndString.
        return TextHelper.appendLongAndString(TextHelper.newBuilderWithString("ShownNomination(id="), this.id, ")");
    }
}
