package providers

import app.di4.Factory
import modules.ModuleScope

/** Provides the context the [scope] was opened on. */
class ContextProvider(private val scope: ModuleScope) : Factory<Any?> {
    override fun get(): Any? = scope.context
}
