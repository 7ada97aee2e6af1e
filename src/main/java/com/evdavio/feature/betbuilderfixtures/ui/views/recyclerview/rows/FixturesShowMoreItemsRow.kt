package com.evdavio.feature.betbuilderfixtures.ui.views.recyclerview.rows

import rows.BaseRow

/** The bet-builder fixtures list's "show more" row. */
class FixturesShowMoreItemsRow : BaseRow
