package betscount

import bottombar.domain.UpdateJalvedorBetsCount
import javax.inject.Provider

/** Provides the one [UpdateJalvedorBetsCount] that the betslip writes and the bottom bar reads. */
class UpdateJalvedorBetsCountProvider : Provider<UpdateJalvedorBetsCount> {
    private val instance by lazy { UpdateJalvedorBetsCount() }

    override fun get(): UpdateJalvedorBetsCount = instance
}
