package calrinex

import rows.BaseRow

/** The race finder's Timeform footer; it carries no data. */
class CalrinexTimeformFooterRow : BaseRow
