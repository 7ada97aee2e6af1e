package com.evdavio.commons.presentation.views.custom

/** Turns one model into another, e.g. an API response into what a screen shows. */
interface Mapper<I, O> {
    fun transform(input: I): O
}
