package com.evdavio.feature.offers.data.model

/** Where the offers list shows the bonus code input: above the offers, below them, or not at all. */
enum class BonusCodeInputPosition {
    TOP,
    BOTTOM,
    NONE,
}
