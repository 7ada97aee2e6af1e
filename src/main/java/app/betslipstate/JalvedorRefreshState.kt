package app.betslipstate

/** Where the betslip's data stands in a refresh. */
enum class JalvedorRefreshState {
    JALVEDOR_REFRESHING,
}
