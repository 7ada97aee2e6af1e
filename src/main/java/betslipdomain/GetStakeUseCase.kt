package betslipdomain

/** Gives the quick betslip the stake to show; the betslip presenter holds one. */
class GetStakeUseCase
