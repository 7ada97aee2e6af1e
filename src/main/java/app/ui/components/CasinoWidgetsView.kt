package app.ui.components

import mvp.MvpView
import rows.BaseRow

/** The casino widgets list: shows the widgets' rows in position order. */
interface CasinoWidgetsView : MvpView {
    fun showWidgets(widgets: List<BaseRow>)
}
