package components

import com.evdavio.feature.banners.domain.models.BannerItem

/** A lobby category's component as its screen lists it: its games and banners ([content]), none when it has no payload. */
class CasinoComponent(val content: Content?) {
    class Content(val games: List<CasinoGame>, val banners: List<BannerItem>)
}
