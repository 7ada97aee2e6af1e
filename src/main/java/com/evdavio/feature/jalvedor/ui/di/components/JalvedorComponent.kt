package com.evdavio.feature.jalvedor.ui.di.components

import app.init.AppDependencies

/**
 * The betslip (jalvedor) feature's component, built from the app's [dependencies]. The
 * Application registers it and hands it to [init] at start; [get] returns it from then on.
 */
class JalvedorComponent(val dependencies: AppDependencies) {

    companion object {
        @Volatile
        private var component: JalvedorComponent? = null

        @JvmStatic
        fun init(component: JalvedorComponent) {
            this.component = component
        }

        /** Throws until [init] has run. */
        @JvmStatic
        fun get(): JalvedorComponent = checkNotNull(component) { "JalvedorComponent.init has not run" }
    }
}
