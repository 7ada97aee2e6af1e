package com.evdavio.feature.banners.domain.models

/** What the banners use case hands a screen: its banners, or why they could not be loaded. */
sealed class BannersScreenModel {
    data class Loaded(val bannerItems: List<BannerItem>) : BannersScreenModel()
    data class Error(val error: Throwable?) : BannersScreenModel()
}
