package cashierui

import app.di4.Provider2
import inject.Supplier
import storage.LocalStorage

/** Makes the cashier's bonus view model over the bonuses and the bonus and limit stores. */
class BonusViewModelCreator(val source: Supplier<Any>, val bonusStore: Provider2<LocalStorage>, val limitStore: Provider2<LocalStorage>)
