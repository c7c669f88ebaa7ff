package com.quaralio.lite_android.commonToMainProject.ui.social_text_view.mention_parser

/**
 * Selects how a mention is styled, with three target forms.
 */
enum class MentionStylerType {
	TO_FULL_NAME,
	TO_FULL_NAME_AT,
	TO_USERNAME
}
