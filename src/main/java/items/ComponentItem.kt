package items

import components.CasinoComponent

/** A category screen's row: one component with its games and banners. */
data class ComponentItem(val component: CasinoComponent, val games: List<GameItem>, val banners: BannersItem)
