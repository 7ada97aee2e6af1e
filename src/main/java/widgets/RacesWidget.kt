package widgets

import com.evdavio.feature.velderio.ui.presenters.widgets.RacesWidgetPresenter
import rows.RacesRow

/** The races widget: its component's createWidget() gives it, with its presenter and row. */
class RacesWidget(val presenter: RacesWidgetPresenter, val row: RacesRow)
