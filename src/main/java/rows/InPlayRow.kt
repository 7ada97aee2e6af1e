package rows

/** The in-play widget's row. */
class InPlayRow : BaseRow
