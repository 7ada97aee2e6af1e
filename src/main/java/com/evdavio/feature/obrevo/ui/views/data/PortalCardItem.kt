package com.evdavio.feature.obrevo.ui.views.data

import androidx.annotation.DrawableRes
import com.evdavio.core.navigation.model.enums.SaferGamblingCard

/** One card of the safer-gambling portal as the list shows it: title above, icon and description on the card. */
data class PortalCardItem(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int,
    val card: SaferGamblingCard,
)
