package com.evdavio.feature.velderio.ui.views.recyclerview.rows.widgets

import rows.BaseRow

/** The lucky dip widget's row. */
class SyreVikWidgetRow : BaseRow
