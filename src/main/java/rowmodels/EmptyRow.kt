package rowmodels

import rows.BaseRow

/** A list row that shows nothing but its own (blank) layout. */
class EmptyRow : BaseRow
