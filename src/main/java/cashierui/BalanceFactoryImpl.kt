package cashierui

import cashierbalance.BalanceViewModelCreator

/** The BalanceViewModel factory over its [creator]. */
class BalanceFactoryImpl(val creator: BalanceViewModelCreator) : BalanceViewModel.Factory
