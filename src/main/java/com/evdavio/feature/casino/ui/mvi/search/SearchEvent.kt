package com.evdavio.feature.casino.ui.mvi.search

/** An event of the casino search screen, handed to its event sink. */
interface SearchEvent
