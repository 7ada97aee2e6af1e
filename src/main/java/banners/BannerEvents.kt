package banners

import com.evdavio.feature.banners.domain.models.BannerItem

/** What the banners tell their screen: a banner was tapped. */
sealed class BannerEvents {
    data class BannerClickEvent(val item: BannerItem) : BannerEvents()
}
