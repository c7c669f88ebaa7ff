package app.shared.core.storage.draft

import app.common.toAdditionalData
import app.draft.SurpriseDraft
import app.model.request.SendSurpriseRequestBody
import com.quaralio.consumer.ui.video.send.who_can_view.WhoCanViewViewModel

/**
 * The send request for a draft: its receiver, message, who can view it (the draft keeps the mode's
 * title id), prize, coupon and payment, the uploaded attachment (null when a sent video is
 * forwarded), and its song, effects and mentions.
 */
@Suppress("UNCHECKED_CAST")
fun SurpriseDraft.toSendSurpriseRequestBody(attachmentId: String?) = SendSurpriseRequestBody(
    receiverType = receiverData.receiverType?.serializedName.orEmpty(),
    receiverValue = receiverData.receiverValue,
    receiverValueType = receiverData.receiverValueType?.serializedName,
    message = message,
    shareType = WhoCanViewViewModel.MODES.firstOrNull { it.id == privateMode }?.key ?: "direct",
    paymentToken = paymentToken,
    couponCode = couponCode.ifEmpty { null },
    surprise_type = prizeSelector.type,
    giftOptionId = prizeSelector.giftOptionId.takeIf { it != -1 },
    instantWin = prizeSelector.instantWin,
    attachmentId = attachmentId,
    sourceFeedInstanceId = forwardVideoId.takeIf { it != 0 }?.toString(),
    allowComments = canComment,
    isFroward = forwardVideoId != 0,
    additionalData = toAdditionalData() as Map<String, Any>?,
    mentionModels = mentions
)
