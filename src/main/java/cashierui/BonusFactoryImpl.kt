package cashierui

/** The BonusViewModel factory over its [creator]. */
class BonusFactoryImpl(val creator: BonusViewModelCreator) : BonusViewModel.Factory
