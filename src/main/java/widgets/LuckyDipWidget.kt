package widgets

import com.evdavio.feature.velderio.ui.presenters.widgets.SyreVikWidgetViewModel
import com.evdavio.feature.velderio.ui.views.recyclerview.rows.widgets.SyreVikWidgetRow

/** The lucky dip widget: its component's createWidget() gives it, with its view model and row. */
class LuckyDipWidget(val viewModel: SyreVikWidgetViewModel, val row: SyreVikWidgetRow)
