/*
 * Holds one surprise box shown to a manager for approval: its nominator, prize amounts, premium
 * flag and an ApprovalStatus. equals, hashCode and toString each go field by field over all eight
 * fields, so two items built from the same data compare equal. ApprovalStatus has four subclasses
 * here. ApprovedStatus carries a prize string and compares by it. ExpiredStatus, PendingStatus and
 * RejectedStatus hold no fields and keep Object's identity equality, so their shared INSTANCE
 * objects must be used for status comparisons to work.
 */
package app.notification.list.model;

import app.surprise.SurpriseBoxPrizeAmount;
import app.list.delegates.ListItem;
import app.database.util.TextHelper;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ManagerSurpriseBoxItem implements ListItem {

    public final boolean addPremium;
    public final long id;
    public final String nominatorFullName;
    public final long nominatorId;
    /**
     * This is the only reference field the constructor does not null-check, so it may be null.
     */
    public final String nominatorProfileImageUrl;
    public final List<SurpriseBoxPrizeAmount> prizeAmounts;
    public final ApprovalStatus status;
    public final CharSequence title;

    /**
     * title, nominatorFullName, prizeAmounts and status are null-checked; the image URL is not.
     */
    public ManagerSurpriseBoxItem(long id, CharSequence title, String nominatorProfileImageUrl, String nominatorFullName, long nominatorId, List<SurpriseBoxPrizeAmount> prizeAmounts, boolean addPremium, ApprovalStatus status) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(nominatorFullName, "nominatorFullName");
        Intrinsics.checkNotNullParameter(prizeAmounts, "prizeAmounts");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.title = title;
        this.nominatorProfileImageUrl = nominatorProfileImageUrl;
        this.nominatorFullName = nominatorFullName;
        this.nominatorId = nominatorId;
        this.prizeAmounts = prizeAmounts;
        this.addPremium = addPremium;
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ManagerSurpriseBoxItem)) {
                ManagerSurpriseBoxItem managerSurpriseBoxItem = (ManagerSurpriseBoxItem) obj;
                // The title is compared with equals, so two titles with the same characters but
                // different CharSequence types, such as a String and a StringBuilder, do not
                // match.
                if (this.id == managerSurpriseBoxItem.id && Intrinsics.areEqual(this.title, managerSurpriseBoxItem.title) && Intrinsics.areEqual(this.nominatorProfileImageUrl, managerSurpriseBoxItem.nominatorProfileImageUrl) && Intrinsics.areEqual(this.nominatorFullName, managerSurpriseBoxItem.nominatorFullName) && this.nominatorId == managerSurpriseBoxItem.nominatorId && Intrinsics.areEqual(this.prizeAmounts, managerSurpriseBoxItem.prizeAmounts) && this.addPremium == managerSurpriseBoxItem.addPremium && Intrinsics.areEqual(this.status, managerSurpriseBoxItem.status)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field's hash is added and the sum multiplied by 31 before the next field. With id
        // 5, Long.hashCode gives 5 and the running value starts at 155.
        int hash = Long.hashCode(this.id) * 31;
        hash = (hash + (this.title != null ? this.title.hashCode() : 0)) * 31;
        hash = (hash + (this.nominatorProfileImageUrl != null ? this.nominatorProfileImageUrl.hashCode() : 0)) * 31;
        hash = (hash + (this.nominatorFullName != null ? this.nominatorFullName.hashCode() : 0)) * 31;
        // nominatorId is folded into the running hash by TextHelper.hashLongTimes with the factor
        // 31.
        int hashLong = TextHelper.hashLongTimes(this.nominatorId, hash, 31);
        List<SurpriseBoxPrizeAmount> prizeAmounts = this.prizeAmounts;
        int listHash = 0;
        if (prizeAmounts != null) {
            listHash = prizeAmounts.hashCode();
        }
        int hashCode = (hashLong + listHash) * 31;
        // addPremium contributes 1 or 0, and status is added last without a further multiply.
        return ((hashCode + (this.addPremium ? 1 : 0)) * 31) + (this.status != null ? this.status.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ManagerSurpriseBoxItem(");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", nominatorProfileImageUrl=");
        sb.append(this.nominatorProfileImageUrl);
        sb.append(", nominatorFullName=");
        sb.append(this.nominatorFullName);
        sb.append(", nominatorId=");
        sb.append(this.nominatorId);
        sb.append(", prizeAmounts=");
        sb.append(this.prizeAmounts);
        sb.append(", addPremium=");
        sb.append(this.addPremium);
        sb.append(", ");
        sb.append("status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }

    public static abstract class ApprovalStatus {
        /**
         * Subclasses pass null for the marker; it carries nothing.
         */
        public ApprovalStatus(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public static final class ApprovedStatus extends ApprovalStatus {

            public final String prizeAmountString;

            public ApprovedStatus(String prizeAmountString) {
                super(null);
                Intrinsics.checkNotNullParameter(prizeAmountString, "prizeAmountString");
                this.prizeAmountString = prizeAmountString;
            }

            /**
             * Two approvals are equal only when their prize strings are equal.
             */
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if ((obj instanceof ApprovedStatus) && Intrinsics.areEqual(this.prizeAmountString, ((ApprovedStatus) obj).prizeAmountString)) {
                        return true;
                    }
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                String prizeAmountString = this.prizeAmountString;
                if (prizeAmountString != null) {
                    return prizeAmountString.hashCode();
                }
                return 0;
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Approved(");
                sb.append("prizeAmountString=");
                return TextHelper.appendTwoStrings(sb, this.prizeAmountString, ")");
            }
        }

        public static final class ExpiredStatus extends ApprovalStatus {
            /**
             * Shared instance. Because equality is by identity, a separately constructed
             * ExpiredStatus does not equal this one; the same holds for the two singletons below.
             */
            public static final ExpiredStatus INSTANCE = new ExpiredStatus();

            public ExpiredStatus() {
                super(null);
            }
        }

        public static final class PendingStatus extends ApprovalStatus {
            public static final PendingStatus INSTANCE = new PendingStatus();

            public PendingStatus() {
                super(null);
            }
        }

        public static final class RejectedStatus extends ApprovalStatus {
            public static final RejectedStatus INSTANCE = new RejectedStatus();

            public RejectedStatus() {
                super(null);
            }
        }
    }

}
