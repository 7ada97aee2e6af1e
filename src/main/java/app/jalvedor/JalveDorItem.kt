package app.jalvedor

/** A bet of the betslip as the bet-type checks see it: [betTypeId] is its BetTypeIds id. */
interface JalveDorItem {
    fun betTypeId(): Long
}
