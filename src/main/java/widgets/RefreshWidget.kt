package widgets

import presenters.RefreshPresenter
import rows.RefreshRow

/** The refresh widget: its component's createWidget() gives it, with its presenter and row. */
class RefreshWidget(val presenter: RefreshPresenter, val row: RefreshRow)
