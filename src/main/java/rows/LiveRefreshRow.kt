package rows

/** The live refresh widget's row, at [position] in its list. */
class LiveRefreshRow(val position: Int) : BaseRow
