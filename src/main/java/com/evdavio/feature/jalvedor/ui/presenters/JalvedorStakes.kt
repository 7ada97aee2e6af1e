package com.evdavio.feature.jalvedor.ui.presenters

import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider

/** The stakes on the betslip of [dataProvider]. */
class JalvedorStakes(private val dataProvider: JalvedorDataProvider) {
    /** What the singles and the multiples stake together. */
    fun totalStake(): Double =
        dataProvider.selections.values.sumOf { it.stake } + dataProvider.combinations.values.sumOf { it.stake }
}
