package com.evdavio.raf.v2.data.model

/**
 * The refer-a-friend campaign as the launch screen shows it.
 */
data class RafLaunch(
    val friendInvite: FriendInvite? = null,
) {
    /**
     * The invite the user hands on: its link is copied or shared.
     */
    data class FriendInvite(
        val link: String,
    )
}
