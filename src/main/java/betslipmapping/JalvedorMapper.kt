package betslipmapping

import com.evdavio.feature.oddconverter.domain.OddConverter

/**
 * Maps the betslip's bets for its screens, prices in the user's odds format ([oddConverter]) and
 * rows from [betRowFactory]. Its factory builds it and the betslip's rate-the-app presenter holds
 * one; no file calls a member of it yet.
 */
class JalvedorMapper(val oddConverter: OddConverter, val betRowFactory: BetRowFactory)
