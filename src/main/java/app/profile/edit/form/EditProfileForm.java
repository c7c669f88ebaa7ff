/*
 * Pairs a profile field name with its value. The value is mutable, so a form can be updated in
 * place while its field stays fixed. Equality and hashing use both, so a form's hash changes
 * whenever its value is reassigned.
 */
package app.profile.edit.form;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileForm {
    public final String field;
    /**
     * Typed as Object so one form type can carry values of any kind; the constructor rejects null,
     * but later assignments are not checked.
     */
    public Object value;

    public EditProfileForm(String field, Object value) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(value, "value");
        this.field = field;
        this.value = value;
    }

    @Override
    public String toString() {
        return TextHelper.builderOf("EditProfileForm(field=").append(this.field).append(", value=").append(this.value)
                .append(")").toString();
    }

    @Override
    public int hashCode() {
        int result = this.field != null ? this.field.hashCode() : 0;
        Object currentValue = this.value;
        int valueHash;
        if(currentValue != null) {
            valueHash = currentValue.hashCode();
        } else {
            valueHash = 0;
        }

        // Field "a" (hash 97) with value 1 gives 97 * 31 + 1 = 3008.
        return result * 0x1F + valueHash;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof EditProfileForm) {
                if(Intrinsics.areEqual(this.field, ((EditProfileForm)other).field)
                        && Intrinsics.areEqual(this.value, ((EditProfileForm)other).value)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }
}
