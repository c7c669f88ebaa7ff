package app.client.core

import app.data.dto.Review
import app.data.dto.TargetUser
import app.data.response.ReviewResponse
import app.ui.bindings.AvatarColors
import com.quaralio.lite_android.io.enums.Role
import com.quaralio.lite_android.io.enums.SuccessType

/**
 * A review the user is asked to give, as stored locally: its subcategory, the rating so far, how
 * success is measured and whom it is about. Owners and admins count as managers.
 */
fun ReviewResponse.toReview() = Review(
    id ?: 0, subCategory?.name.orEmpty(), subCategory?.id ?: 0, rating ?: 0.0,
    measureSuccessType ?: SuccessType.STARS,
    TargetUser(
        targetUser?.id ?: 0, targetUser?.fullName.orEmpty(), AvatarColors.initials(targetUser?.fullName),
        targetUser?.profileImageUrl.orEmpty(), targetUser?.role?.key.orEmpty(),
        targetUser?.role == Role.OWNER || targetUser?.role == Role.ADMIN
    )
)
