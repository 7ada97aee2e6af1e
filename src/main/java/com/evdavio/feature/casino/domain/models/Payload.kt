/*
 * Groups a list of games with banners and display settings, such as label, image size, url and
 * direction, into one value.
 */
package com.evdavio.feature.casino.domain.models

import com.evdavio.feature.banners.domain.models.BannerItem

/**
 * Only games can be reassigned after construction, and category stays null unless a value is
 * passed.
 */
data class Payload(
    var games: List<Game>,
    val banners: List<BannerItem>,
    val label: String,
    val useLargeImages: Boolean,
    val url: String,
    val direction: String,
    val category: String? = null,
)
