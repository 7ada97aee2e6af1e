package com.evdavio.commons.presentation.views.widget

import rows.BaseRow

/** Told when a widget at a list position has a row to show, or has none any more. */
interface OnViewWidgetChanged {
    fun onHideComponent(row: BaseRow?, index: Int)
    fun onShowComponent(row: BaseRow?, index: Int)
}
