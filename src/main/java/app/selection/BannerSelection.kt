package app.selection

import com.evdavio.feature.banners.domain.models.BannerItem

/** What the customer tapped in the offers banner header: the log-in banner, the wallet card or a promo banner. */
sealed interface BannerSelection {
    data object LogIn : BannerSelection
    data object Wallet : BannerSelection
    data class Banner(val item: BannerItem) : BannerSelection
}
