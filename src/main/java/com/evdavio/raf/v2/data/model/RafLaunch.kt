package com.evdavio.raf.v2.data.model

import com.evdavio.bettingapp.R

/**
 * The refer-a-friend campaign as the launch screen shows it: the header (background, the steps and
 * the invite, or why the customer may not refer), then each section the campaign has.
 */
data class RafLaunch(
    val title: String = "",
    val backgroundImageUrl: String = "",
    val isReferralAllowed: Boolean = false,
    val referralDenied: String = "",
    val steps: List<Step> = emptyList(),
    val friendInvite: FriendInvite? = null,
    val howToRefer: HowToRefer? = null,
    val trackActivity: TrackActivity? = null,
    val trackReferrals: TrackReferrals? = null,
    val termsAndConditions: TermsAndConditions? = null,
    val faq: Faq? = null,
) {
    /** One step of how a referral works, in the header's row. */
    data class Step(val title: String)

    /**
     * The invite the user hands on: its link is copied or shared, or its QR code (a base64 image) scanned.
     */
    data class FriendInvite(
        val link: String,
        val title: String = "",
        val description: String = "",
        val qrBase64: String = "",
    )

    /** The video that explains the campaign. */
    data class HowToRefer(val videoTitle: String, val videoUrl: String)

    /** The customer's totals so far (friends invited, rewards earned). */
    data class TrackActivity(val items: List<Item>) {
        /** One total; [kind] REWARD draws a coin, any other kind a friend. */
        data class Item(val kind: String, val title: String, val value: String) {
            val icon: Int get() = if (kind == "REWARD") R.drawable.raf2_ic_reward else R.drawable.raf2_ic_friend
        }
    }

    /** The latest referrals; the full list is one tap away when there are more. */
    data class TrackReferrals(
        val title: String,
        val referrals: List<Referral> = emptyList(),
        val isMoreReferralsAvailable: Boolean = false,
    )

    data class TermsAndConditions(val title: String, val markdownText: String)

    data class Faq(val title: String, val items: List<Item>) {
        data class Item(val question: String, val answer: String)
    }
}
