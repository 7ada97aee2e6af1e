package com.evdavio.raf.v2.data.model

/** A friend the customer referred, as the referrals list shows it. */
data class Referral(
    val id: String,
    val greeting: String,
    val registeredDate: String,
    val status: ReferralStatus,
)
