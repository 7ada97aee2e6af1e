package widgets

import com.evdavio.feature.velderio.ui.presenters.widgets.InPlayWidgetPresenter
import rows.InPlayRow

/** The in-play widget: its component's createWidget() gives it, then sets its presenter and row. */
class InPlayWidget {
    lateinit var presenter: InPlayWidgetPresenter
    lateinit var row: InPlayRow
}
