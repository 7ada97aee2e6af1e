package com.evdavio.feature.obrevo.ui.viewmodels

/** A view model's state change as a function of the value handed to it: it runs [function] on it. */
class StateChangeFunction(private val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
