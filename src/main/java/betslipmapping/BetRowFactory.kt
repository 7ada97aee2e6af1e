package betslipmapping

/** Makes the betslip's bet rows; the betslip mapper is handed one by its factory. */
class BetRowFactory
