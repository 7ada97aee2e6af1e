package providers

import app.di4.Factory
import modules.ModuleScope

/** Provides the [scope] itself, for the bindings that take it. */
class ScopeProvider(private val scope: ModuleScope) : Factory<Any?> {
    override fun get(): Any? = scope
}
