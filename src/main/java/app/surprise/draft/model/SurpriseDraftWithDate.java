/*
 * Pairs a draft that may be null with a required Date. equals, hashCode and toString work over
 * both fields.
 */
package app.surprise.draft.model;

import app.database.util.TextHelper;
import app.draft.SurpriseDraft;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SurpriseDraftWithDate {

	public final SurpriseDraft draft;

	public final Date date;

	public SurpriseDraftWithDate(SurpriseDraft surpriseDraft, Date date) {
		// Only the date is checked. The Date reference is stored as given, so mutating it later
		// changes equality, the hash and DraftDateComparator's ordering.
		Intrinsics.checkNotNullParameter(date, "date");
		this.draft = surpriseDraft;
		this.date = date;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof SurpriseDraftWithDate) {
				SurpriseDraftWithDate surpriseDraftWithDate = (SurpriseDraftWithDate) obj;
				if (!Intrinsics.areEqual(this.draft, surpriseDraftWithDate.draft) || !Intrinsics.areEqual(this.date, surpriseDraftWithDate.date)) {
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
		SurpriseDraft surpriseDraft = this.draft;
		// For example, a null draft and a date hash of 7 give 0 * 31 + 7 = 7.
		int draftPart = (surpriseDraft != null ? surpriseDraft.hashCode() : 0) * 31;
		Date date = this.date;
		return draftPart + (date != null ? date.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = TextHelper.newBuilderWithString("SurpriseDraftWithDate(draft=");
		builder.append(this.draft);
		builder.append(", date=");
		builder.append(this.date);
		builder.append(")");
		return builder.toString();
	}
}
