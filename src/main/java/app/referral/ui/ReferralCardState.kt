package app.referral.ui

import com.evdavio.raf.v2.data.model.Referral
import com.evdavio.raf.v2.data.model.ReferralDetails

/** A referral's row: collapsed, or expanded with its rewards (loading, or [details] once loaded). */
data class ReferralCardState(
    val referral: Referral,
    val isExpanded: Boolean = false,
    val isLoading: Boolean = false,
    val details: ReferralDetails? = null,
)
