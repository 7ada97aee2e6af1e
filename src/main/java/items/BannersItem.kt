package items

import com.evdavio.feature.banners.domain.models.BannerItem

/** The banners of a component row. */
data class BannersItem(val banners: List<BannerItem>)
