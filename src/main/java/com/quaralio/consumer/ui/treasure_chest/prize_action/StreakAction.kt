/*
 * Which operation the streak dialog performs on its confirm button.
 */
package com.quaralio.consumer.ui.treasure_chest.prize_action

enum class StreakAction {
   CLAIM,
   PAY_FORWARD
}
