package com.evdavio.commons.domain.state

/** The start screen's state: whether it is still loading the app's start. */
class SplashState {
    var isLoading: Boolean = false
}
