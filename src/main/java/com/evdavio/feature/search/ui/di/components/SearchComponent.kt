package com.evdavio.feature.search.ui.di.components

import components.ComponentRegistry

/**
 * The search feature's component. A feature module registers it in the [ComponentRegistry];
 * [init] takes it from there at start, and [get] returns it, null while none is registered.
 */
interface SearchComponent {

    companion object {
        @Volatile
        private var component: SearchComponent? = null

        @JvmStatic
        fun init() {
            component = runCatching { ComponentRegistry.get(SearchComponent::class.java) }.getOrNull()
        }

        @JvmStatic
        fun get(): SearchComponent? = component
    }
}
