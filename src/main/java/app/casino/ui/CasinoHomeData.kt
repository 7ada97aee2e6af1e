package app.casino.ui

import com.evdavio.feature.casino.domain.models.Translations

/** What the casino home's pages are built from: the lobby's translations, null until loaded. */
class CasinoHomeData(@JvmField val translations: Translations?)
