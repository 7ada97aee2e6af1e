package com.evdavio.feature.casino.ui.mvi.home

/** What the casino home view model's processors give back for the [HomeEvents] it receives. */
sealed class HomeResults {
    /** The answer to [HomeEvents.Load]. */
    class Loaded : HomeResults()

    /** The payload of a pushed [HomeEvents.Event]. */
    data class EventResult(val payload: Any) : HomeResults()
}
