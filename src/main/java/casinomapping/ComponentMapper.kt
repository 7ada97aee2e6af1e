package casinomapping

import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.domain.models.Game

/** Puts the fetched games into [component]'s payload and hands the component on. */
class ComponentMapper(val component: Component, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        component.payload?.games = value as List<Game>
        return component
    }
}
