package com.evdavio.raf.v2.data.model

/** One referral's rewards, loaded when its row is expanded. */
data class ReferralDetails(
    val signUpBonusAmount: String,
    val isSignUpBonusExpired: Boolean,
    val progress: Progress?,
    val rebateActivityItems: List<RebateActivityItem>,
) {
    /** The sign-up bonus's steps; [percent] is the completed fraction, from 0 to 1. */
    data class Progress(
        val steps: List<Step>,
        val completedSteps: Int,
        val totalSteps: Int,
        val percent: Float,
    ) {
        data class Step(val name: String, val status: Status) {
            enum class Status { COMPLETED, PENDING }
        }
    }

    /** A rebate the referral has earned so far. */
    data class RebateActivityItem(val name: String, val accumulatedAmount: String)
}
