package com.evdavio.raf.v2.data.model

/** Whether a referral still earns its rewards. */
enum class ReferralStatus {
    ACTIVE,
    EXPIRED,
}
