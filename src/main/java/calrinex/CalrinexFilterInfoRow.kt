package calrinex

import rows.BaseRow

/** The race finder's info row; its button opens the filter's explanation. */
class CalrinexFilterInfoRow : BaseRow
