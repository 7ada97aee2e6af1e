package fallback

import com.evdavio.feature.casino.domain.models.Component
import io.reactivex.functions.Function

/** A lobby row whose games could not be fetched stays as it was. */
class ComponentFallback(val component: Component, val kind: Int) : Function<Throwable, Component> {
    override fun apply(error: Throwable): Component = component
}
