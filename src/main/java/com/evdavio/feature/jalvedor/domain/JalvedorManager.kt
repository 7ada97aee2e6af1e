package com.evdavio.feature.jalvedor.domain

/** The quick bet's placement over the betslip's [dataProvider]: whether a place request is still pending, and its cancelling. */
class JalvedorManager(val dataProvider: JalvedorDataProvider) {
    var isPlaceBetPending = false

    fun cancelPlacement() {
        isPlaceBetPending = false
    }
}
