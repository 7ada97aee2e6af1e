package com.evdavio.commons.domain.state

import params.ExtraParams

/** What the running app knows of itself: its id and version, the start screen's and the cashier's state. */
class AppState(
    val applicationId: String,
    val versionName: String,
    val versionCode: Int,
    val splashState: SplashState = SplashState(),
    val cashierState: CashierState = CashierState(),
    val jalvedorState: JalvedorState = JalvedorState(),
    val casinoState: CasinoState = CasinoState(),
) {
    /** Whether the top, bottom and left navigation are to be built again (set once the user has signed in). */
    var navigationUpdatePending: Boolean = false
        private set

    fun setUpdateTopBottomLeftNavigation(update: Boolean) {
        navigationUpdatePending = update
    }

    /**
     * The initial state in the application module's full argument order; of the flags and values
     * between the version and the nested states, none is kept yet.
     */
    constructor(
        applicationId: String,
        versionName: String,
        versionCode: Int,
        flag1: Boolean,
        flag2: Boolean,
        value1: Any?,
        flag3: Boolean,
        flag4: Boolean,
        value2: Any?,
        extraParams: ExtraParams,
        text: String,
        splashState: SplashState,
        cashierState: CashierState,
        jalvedorState: JalvedorState,
        casinoState: CasinoState,
        value3: Any?,
        value4: Any?,
        flag5: Boolean,
        flag6: Boolean,
        flag7: Boolean,
    ) : this(applicationId, versionName, versionCode, splashState, cashierState, jalvedorState, casinoState)
}
