package widgets

import presenters.LiveRefreshPresenter
import rows.LiveRefreshRow

/** The live refresh widget: its component's createWidget() gives it, with its presenter and row. */
class LiveRefreshWidget(val presenter: LiveRefreshPresenter, val row: LiveRefreshRow)
