package com.evdavio.bottombar.data.model

/**
 * The app's top-level sections that the bottom bar switches between; DEFAULT is the start section.
 */
enum class Section {
    DEFAULT,
    SPORTS,
    IN_PLAY,
    CASINO,
    LIVE_CASINO,
    OFFERS,
}
