package com.evdavio.raf.v2.data.model

/** Every friend the customer referred, in the order asked for, and how many there are. */
data class ReferralList(val totalFriends: Int, val referrals: List<Referral>)
