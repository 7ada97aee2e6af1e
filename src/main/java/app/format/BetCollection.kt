package app.format

/** Which of the betslip's bets a calculator (JalvedorDataSource) works on. */
interface BetCollection

/** The bets of a betslip opened from a call to action. */
object CtaJalvedorType : BetCollection
