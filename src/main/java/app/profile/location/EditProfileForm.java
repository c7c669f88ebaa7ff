/*
 * Value object for one profile field being edited: its field type, its current value of any type,
 * and the earlier text. The four-argument constructor reads a bit mask that can force
 * previousValue to null, and the three-argument one stores all values as given. equals, hashCode
 * and toString cover all three fields. value and previousValue can be reassigned, which changes
 * the hash of a form already placed in a hashed collection.
 */
package app.profile.location;

import com.quaralio.lite_android.ui.profile.common.EditFieldType;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileForm {
  public final EditFieldType field;
  /**
   * Typed as Object, so any value kind fits, and equality uses that value's own equals.
   */
  public Object value;
  public String previousValue;

  /**
   * previousValue starts null when mask bit 4 is set; otherwise it takes the given previousValue.
   */
  public EditProfileForm(EditFieldType editFieldType, Object value, String previousValue, int mask) {
    Intrinsics.checkNotNullParameter(editFieldType, "field");
    // Only bit 4 is read; for example, mask 5 (binary 101) gives 4 and clears previousValue, while
    // mask 3 gives 0 and keeps it.
    int previousValueDefault = mask & 4;

    this.field = editFieldType;
    this.value = value;
    this.previousValue = previousValueDefault != 0 ? null : previousValue;
  }

  /**
   * Unlike the masked constructor, this one always keeps the given previousValue, null included.
   */
  public EditProfileForm(EditFieldType editFieldType, Object value, String previousValue) {
    Intrinsics.checkNotNullParameter(editFieldType, "field");

    this.field = editFieldType;
    this.value = value;
    this.previousValue = previousValue;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof EditProfileForm) {
        EditProfileForm editProfileForm = (EditProfileForm) obj;
        if (Intrinsics.areEqual(this.field, editProfileForm.field) &&
            Intrinsics.areEqual(this.value, editProfileForm.value) &&
            Intrinsics.areEqual(this.previousValue, editProfileForm.previousValue)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    EditFieldType editFieldType = this.field;
    int previousHash = 0;
    // Builds ((fieldHash * 31) + valueHash) * 31 + previousHash with 0 for any null part, so a
    // form whose parts are all null hashes to 0.
    int hashCode = (editFieldType != null ? editFieldType.hashCode() : 0) * 31;
    Object obj = this.value;
    int hashCode2 = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
    String str = this.previousValue;
    if (str != null) {
      previousHash = str.hashCode();
    }
    return hashCode2 + previousHash;
  }

  @Override
  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWithString("EditProfileForm(field=");
    sb.append(this.field);
    sb.append(", value=");
    sb.append(this.value);
    sb.append(", previousValue=");
    return TextHelper.appendTwoStrings(sb, this.previousValue, ")");
  }
}
