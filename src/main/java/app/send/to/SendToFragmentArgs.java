/*
 * Typed navigation arguments with a required non-null draftId and an optional fromDraft flag.
 * fromBundle rebuilds them from a Bundle and rejects a missing or null draftId. equals, hashCode
 * and toString treat both fields as one value.
 */
package app.send.to;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SendToFragmentArgs implements NavArgs {

	public final String draftId;

	public final boolean fromDraft;

	public SendToFragmentArgs(String draftId,
	                          boolean fromDraft) {
		Intrinsics.checkNotNullParameter(draftId, "draftId");
		this.draftId = draftId;
		this.fromDraft = fromDraft;
	}

	public static final SendToFragmentArgs fromBundle(Bundle bundle) {
		// When this key check fails, an IllegalArgumentException reports draftId as missing.
		if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", SendToFragmentArgs.class, "draftId")) {
			throw new IllegalArgumentException("Required argument \"draftId\" is missing and does not have an android:defaultValue");
		}
		String s = bundle.getString("draftId");
		// A key that is present but holds null is rejected separately, so the constructor never
		// receives a null draftId from here.
		if (s == null) {
			throw new IllegalArgumentException("Argument \"draftId\" is marked as non-null but was passed a null value.");
		}
		// fromDraft falls back to false when its key is absent.
		return new SendToFragmentArgs(s,
				bundle.containsKey("fromDraft") ? bundle.getBoolean("fromDraft") : false);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof SendToFragmentArgs) {
				SendToFragmentArgs other = (SendToFragmentArgs) obj;
				if (!Intrinsics.areEqual(this.draftId, other.draftId)) {
					return false;
				}
				return this.fromDraft == other.fromDraft;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String id = this.draftId;
		// The result is 31 * draftId.hashCode() + (fromDraft ? 1 : 0). For example, an id hash of
		// 2 with true gives 63.
		int idPart = (id != null ? id.hashCode() : 0) * 31;
		int flag = this.fromDraft ? 1 : 0;
		return idPart + (flag != 0 ? 1 : flag);
	}

	@Override
	public String toString() {
		StringBuilder builder = TextHelper.newBuilderWithString("SendToFragmentArgs(draftId=");
		builder.append(this.draftId);
		builder.append(", fromDraft=");
		return TextHelper.appendBooleanAndString(builder, this.fromDraft, ")");
	}
}
