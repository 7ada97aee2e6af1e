package com.evdavio.core.navigation.model

import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import ctamodel.Cta

/** The calls to action of the safer-gambling tools. */
sealed class SaferGamblingCta : Cta {
    /** Opens the portal's [card] under [title]; [fromSettings] when a settings row opened it. */
    data class OpenCard(val card: SaferGamblingCard, val title: String, val fromSettings: Boolean) : SaferGamblingCta()

    /** Opens the portal's [section] (the last segment of its path, e.g. "deposit"). */
    data class ObreVo(val section: String) : SaferGamblingCta()
}
