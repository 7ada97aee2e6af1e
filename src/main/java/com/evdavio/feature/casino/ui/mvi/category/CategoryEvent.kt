package com.evdavio.feature.casino.ui.mvi.category

/** An event of the casino category screen, handed to its event sink. */
interface CategoryEvent
