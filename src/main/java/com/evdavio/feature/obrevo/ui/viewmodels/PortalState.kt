package com.evdavio.feature.obrevo.ui.viewmodels

import com.evdavio.feature.obrevo.ui.views.data.PortalCardItem

/** What the safer-gambling portal shows: its cards in titled sections. */
sealed class PortalState {

    /** One titled group of the portal's cards; [withFooter] ends it with the portal's "More help" footer. */
    data class Section(val title: String, val cards: List<PortalCardItem>, val withFooter: Boolean = false) : PortalState()

    /** The loaded portal: its sections in order. */
    data class Content(val sections: List<Section>) : PortalState()
}
