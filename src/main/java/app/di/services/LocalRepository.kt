package app.di.services

import com.evdavio.feature.casino.domain.models.Component
import java.util.concurrent.ConcurrentHashMap

/** The casino lobby's components kept on the device, by category, as last fetched. */
class LocalRepository {
    private val components = ConcurrentHashMap<String, List<Component>>()

    fun saveComponents(category: String, list: List<Component>) {
        components[category] = list
    }

    fun getComponents(category: String): List<Component>? = components[category]
}
