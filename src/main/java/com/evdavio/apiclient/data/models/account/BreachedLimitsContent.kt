package com.evdavio.apiclient.data.models.account

/** The server's account of the limits a customer has breached; fields it leaves out stay null. */
class BreachedLimitsContent(
    val title: String? = null,
    val subtitle: String? = null,
    val link: String? = null,
    val limits: List<Limit>? = null,
) {
    class Limit(
        val typeTitle: String? = null,
        val typeAmount: Double? = null,
        val remainingTitle: String? = null,
        val remainingAmount: Double? = null,
        val period: String? = null,
    )
}
