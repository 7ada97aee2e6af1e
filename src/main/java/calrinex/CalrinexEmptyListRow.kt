package calrinex

import rows.BaseRow

/** The race finder's "nothing matches" row; its holder shows the fixed empty-list text. */
class CalrinexEmptyListRow : BaseRow
