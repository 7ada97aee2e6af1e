package app.jalvedor.items

/** A single bet in the betslip's list; [decimalOdds] are its odds in decimal form. */
class SingleBetItem : JalvedorItem() {
    var decimalOdds: Double = 0.0
}
