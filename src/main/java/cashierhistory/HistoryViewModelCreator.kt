package cashierhistory

import app.di4.Provider2
import storage.LocalStorage

/** Makes the cashier's history view model over the cashier's settings and the history store. */
class HistoryViewModelCreator(val settings: Provider2<LocalStorage>, val store: Provider2<LocalStorage>)
