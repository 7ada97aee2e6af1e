package app.casinomapping

import com.evdavio.feature.casino.domain.models.Component

/** Hands a category's component rows on to the home screen's category, in their order. */
object ComponentMapper {
    fun map(components: List<Component>): List<Component> = components.toList()
}
