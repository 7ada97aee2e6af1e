package cashierui

import cashierhistory.HistoryViewModelCreator

/** The HistoryViewModel factory over its [creator]. */
class HistoryFactoryImpl(val creator: HistoryViewModelCreator) : HistoryViewModel.Factory
