/*
 * Holds the profile of one team member: id, optional team id, name, contact and location strings,
 * images, manager flag, Solterex data and a required PageInfo. Equality compares all fifteen
 * fields, with nulls treated as values of their own. hashCode folds the same fields in the same
 * order with the 31-multiplier pattern. toString prints every field by name.
 */
package app.data.dto;

import com.quaralio.lite_android.ui.profile.solterex.model.Solterex;

import app.database.util.TextHelper;

import app.model2.PageInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TeamMemberEntity {

    public final long id;

    /**
     * teamId is a boxed Long, so it can be null. equals treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    public final Long teamId;

    public final String fullName;

    public final String email;

    public final String coverImage;

    public final String position;

    public final String profileImage;

    /**
     * This is a boxed Boolean, so it has three states: true, false or null. Each state compares
     * and hashes differently.
     */
    public final Boolean isManager;

    public final String city;

    public final String state;

    public final String address;

    public final String initials;

    public final String slug;

    public final Solterex solterex;

    public final PageInfo pageInfo;

    public TeamMemberEntity(long id, Long teamId, String fullName, String email, String coverImage, String position, String profileImage, Boolean isManager, String city, String state, String address, String initials, String slug, Solterex solterex, PageInfo pageInfo) {
        // pageInfo is the only argument that is checked. Every other reference argument may be
        // null and is stored as given.
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        this.id = id;
        this.teamId = teamId;
        this.fullName = fullName;
        this.email = email;
        this.coverImage = coverImage;
        this.position = position;
        this.profileImage = profileImage;
        this.isManager = isManager;
        this.city = city;
        this.state = state;
        this.address = address;
        this.initials = initials;
        this.slug = slug;
        this.solterex = solterex;
        this.pageInfo = pageInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TeamMemberEntity) {
                TeamMemberEntity that = (TeamMemberEntity)other;
                // Intrinsics.areEqual returns true for two nulls and otherwise calls equals. So
                // two members with the same id but, say, a null email on one side and a set email
                // on the other are not equal.
                if (this.id != that.id || !Intrinsics.areEqual(this.teamId, that.teamId) || !Intrinsics.areEqual(this.fullName, that.fullName) || !Intrinsics.areEqual(this.email, that.email) || !Intrinsics.areEqual(this.coverImage, that.coverImage) || !Intrinsics.areEqual(this.position, that.position) || !Intrinsics.areEqual(this.profileImage, that.profileImage) || !Intrinsics.areEqual(this.isManager, that.isManager) || !Intrinsics.areEqual(this.city, that.city) || !Intrinsics.areEqual(this.state, that.state) || !Intrinsics.areEqual(this.address, that.address) || !Intrinsics.areEqual(this.initials, that.initials) || !Intrinsics.areEqual(this.slug, that.slug) || !Intrinsics.areEqual(this.solterex, that.solterex) || !Intrinsics.areEqual(this.pageInfo, that.pageInfo)) {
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
        // Long.hashCode folds the upper and lower 32 bits together, so an id of 1 gives 1.
        int result = Long.hashCode(this.id);
        Long teamIdValue = this.teamId;
        // Stays 0 unless pageInfo is non-null, so pageInfo follows the same null-means-0 rule as
        // the other fields.
        int pageInfoHash = 0;
        int fieldHash;
        if (teamIdValue != null) {
            fieldHash = teamIdValue.hashCode();
        } else {
            fieldHash = 0;
        }

        // Each field applies result = result * 31 + fieldHash. Here the * 31 for the next field is
        // applied ahead of time. For example, id 1 with a null teamId gives (1 * 31 + 0) * 31 =
        // 961 before fullName is added.
        result = (result * 31 + fieldHash) * 31;
        String text = this.fullName;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.email;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.coverImage;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.position;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.profileImage;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        // The Boolean hash gives different values for true and false, and a null flag adds 0.
        Boolean managerFlag = this.isManager;
        if (managerFlag != null) {
            fieldHash = managerFlag.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.city;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.state;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.address;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.initials;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.slug;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        Solterex solterexValue = this.solterex;
        if (solterexValue != null) {
            fieldHash = solterexValue.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        PageInfo pageInfoValue = this.pageInfo;
        if (pageInfoValue != null) {
            pageInfoHash = pageInfoValue.hashCode();
        }

        // The last field is added with no further multiplication by 31. Reordering the fields
        // changes the hash values, but equal objects still hash alike as long as every field
        // compared in equals is included.
        result += pageInfoHash;
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. StringBuilder.append(Object) prints a null field
        // as "null".
        StringBuilder builder = TextHelper.newBuilderWithString("TeamMemberEntity(id=");
        builder.append(this.id);
        builder.append(", teamId=");
        builder.append(this.teamId);
        builder.append(", fullName=");
        builder.append(this.fullName);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", coverImage=");
        builder.append(this.coverImage);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", profileImage=");
        builder.append(this.profileImage);
        builder.append(", isManager=");
        builder.append(this.isManager);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", initials=");
        builder.append(this.initials);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", solterex=");
        builder.append(this.solterex);
        builder.append(", pageInfo=");
        builder.append(this.pageInfo);
        builder.append(")");
        return builder.toString();
    }
}
