package rows

/** The refresh widget's row. */
class RefreshRow : BaseRow
