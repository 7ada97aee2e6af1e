package com.evdavio.commons.presentation.di.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.di4.Factory

class CoroutineScopeFactory : Factory<CoroutineScope?> {
    override fun get(): CoroutineScope {
        // Each call builds a new scope on the main dispatcher with a supervisor job of its own.
        return CoroutineScope(Dispatchers.Main + SupervisorJob())
    }
}
