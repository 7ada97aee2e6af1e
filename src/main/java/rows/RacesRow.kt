package rows

/** The races widget's row. */
class RacesRow : BaseRow
