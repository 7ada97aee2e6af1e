package com.evdavio.commons.presentation.di.modules

import com.braintreepayments.api.t0_2
import dispatching.ColumnMeasure
import kotlinx.coroutines.CoroutineScope
import app.di4.Factory

class CoroutineScopeFactory : Factory<CoroutineScope?> {
    override fun get(): CoroutineScope {
        // Each call builds a new scope on ColumnMeasure.dispatcher combined with the context from
        // t0_2.a().
        return CoroutineScope(ColumnMeasure.dispatcher + t0_2.a())
    }
}
