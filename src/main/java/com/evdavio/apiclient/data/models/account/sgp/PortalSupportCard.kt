package com.evdavio.apiclient.data.models.account.sgp

/**
 * A support organisation shown in the safer-gambling portal: its logo, what it does, how to reach
 * it and its web link.
 */
class PortalSupportCard(
    val logo: String? = null,
    val description: String = "",
    val contactDetails: String = "",
    val link: String? = null,
    /** The card the self-exclusion success dialog shows. */
    val default: Boolean = false,
)
