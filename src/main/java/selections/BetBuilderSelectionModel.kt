package selections

/** A bet-builder selection on the bet slip: its bet [id] and [price]. */
class BetBuilderSelectionModel(val id: Long, val price: Double)
