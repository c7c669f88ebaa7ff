/*
 * Value type for one list entry, holding an int hash, an int type, and a draft and section name
 * that may each be null. The constructor takes a mask and stores the other arguments unchanged.
 * equals, hashCode and toString cover all four fields.
 */
package app.surprise.draft.model;

import app.database.util.TextHelper;
import app.draft.SurpriseDraft;

import kotlin.jvm.internal.Intrinsics;

public final class DraftHolder {

	public final int hash;

	public final int type;

	public final SurpriseDraft draft;

	public final String sectionName;

	/** Bits 4 and 8 of {@code mask} leave draft and sectionName null. */
	public DraftHolder(int hash, int type, SurpriseDraft draft, String sectionName, int mask) {
		// Only bits 4 and 8 are read, and other bits are ignored. For example, mask 12 nulls both
		// fields, while mask 1 keeps both.
		SurpriseDraft maskedDraft = (mask & 4) != 0 ? null : draft;
		String maskedSectionName = (mask & 8) != 0 ? null : sectionName;
		this.hash = hash;
		this.type = type;
		this.draft = maskedDraft;
		this.sectionName = maskedSectionName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof DraftHolder) {
				DraftHolder other = (DraftHolder) obj;
				// The two nullable fields are compared with areEqual, so two nulls match.
				if (this.hash != other.hash || this.type != other.type || !Intrinsics.areEqual(this.draft, other.draft) || !Intrinsics.areEqual(this.sectionName, other.sectionName)) {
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
		// Integer.valueOf(hash).hashCode() is just hash. Fields enter in declaration order with a
		// factor of 31 between steps, and a null draft or sectionName adds 0.
		int hashPart = Integer.valueOf(this.hash).hashCode() * 31;
		int typePart = TextHelper.combineHash(this.type, hashPart, 31);
		SurpriseDraft surpriseDraft = this.draft;
		int draftPart = (typePart + (surpriseDraft != null ? surpriseDraft.hashCode() : 0)) * 31;
		String name = this.sectionName;
		return draftPart + (name != null ? name.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = TextHelper.newBuilderWithString("DraftHolder(hash=");
		builder.append(this.hash);
		builder.append(", type=");
		builder.append(this.type);
		builder.append(", draft=");
		builder.append(this.draft);
		builder.append(", sectionName=");
		return TextHelper.appendTwoStrings(builder, this.sectionName, ")");
	}
}
