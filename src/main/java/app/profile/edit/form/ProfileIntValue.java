/*
 * Wraps a nullable Integer; the constructor keeps only its second argument.
 */
package app.profile.edit.form;

public final class ProfileIntValue {
    public final Integer value;

    public ProfileIntValue(int unused, Integer value) {
        this.value = value;
    }
}
