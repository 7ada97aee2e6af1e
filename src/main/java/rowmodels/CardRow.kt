package rowmodels

import rows.BaseRow

/** A card of a two-card row; a tap on the card runs [onClick]. */
class CardRow(@JvmField val onClick: () -> Unit) : BaseRow
