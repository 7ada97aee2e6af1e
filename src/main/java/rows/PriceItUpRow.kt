package rows

/** The price-it-up widget's row. */
class PriceItUpRow : BaseRow
