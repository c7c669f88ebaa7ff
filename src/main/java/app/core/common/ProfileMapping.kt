package app.core.common

import app.data.response.ProfileResponse
import app.ui.bindings.AvatarColors
import com.quaralio.lite_android.database.entity.Profile

/**
 * The stored profile of a profile response. Missing texts become empty, the role is both the user
 * role and the raw account role, and the initials come from the full name.
 */
fun ProfileResponse.toProfile(): Profile = Profile(
    id = id,
    teamId = teamId ?: 0L,
    department = department.orEmpty(),
    position = position.orEmpty(),
    email = email.orEmpty(),
    fullName = fullName.orEmpty(),
    profileImageUrl = profileImageUrl.orEmpty(),
    initials = AvatarColors.initials(fullName),
    userRole = role.orEmpty(),
    about = about.orEmpty(),
    address = address,
    city = city,
    country = country,
    latitude = latitude,
    longitude = longitude,
    accountRoleRaw = role,
    premium = premium ?: false,
    solterex = solterexData,
    phoneNumber = phoneNumber,
    phoneNumberVerified = phoneNumberVerified,
    onboardingCompleted = onboardingCompleted,
)

@JvmName("toProfileOf")
fun toProfile(response: ProfileResponse): Profile = response.toProfile()
