package com.evdavio.feature.obrevo.ui.viewmodels

/** A step of the self-exclusion screen that takes each value handed to it: it runs [function] on it. */
class SelfExclusionFunction(private val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
