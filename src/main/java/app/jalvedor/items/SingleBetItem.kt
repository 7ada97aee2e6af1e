package app.jalvedor.items

/** A single bet in the betslip's list. */
class SingleBetItem : JalvedorItem()
