package com.evdavio.feature.obrevo.ui.viewmodels

import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard

/** The support organisations the page lists, in the server's order; [isLoading] until they came or failed. */
data class SupportListState(
    val supportCards: List<PortalSupportCard> = emptyList(),
    val isLoading: Boolean = true,
)
