package selections

/** The odd a selection is taken at. */
class OddsSelection(val odd: String)
