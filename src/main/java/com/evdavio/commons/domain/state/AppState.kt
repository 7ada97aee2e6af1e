package com.evdavio.commons.domain.state

/** What the running app knows of itself: its id and version, the start screen's and the cashier's state. */
class AppState(
    val applicationId: String,
    val versionName: String,
    val versionCode: Int,
    val splashState: SplashState = SplashState(),
    val cashierState: CashierState = CashierState(),
)
