package com.evdavio.feature.banners.domain.models

/** A banner picture of a carousel, by its image url. */
data class BannerItem(val url: String)
