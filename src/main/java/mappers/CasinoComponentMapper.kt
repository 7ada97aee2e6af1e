package mappers

import com.evdavio.feature.casino.domain.models.Component
import components.CasinoComponent
import components.CasinoGame

/** Turns the loaded components into the ones the category screen lists: each payload's games and banners. */
object CasinoComponentMapper {
    fun map(components: List<Component>): List<CasinoComponent> = components.map { component ->
        CasinoComponent(component.payload?.let { payload -> CasinoComponent.Content(payload.games.map { CasinoGame(it.id) }, payload.banners) })
    }
}
