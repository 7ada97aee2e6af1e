package fixtureevents

import com.evdavio.feature.betbuilderfixtures.ui.views.recyclerview.rows.FixturesShowMoreItemsRow

/** Posted on the bus when the fixtures list's "show more" [row] is clicked. */
class ShowMoreEvent(val row: FixturesShowMoreItemsRow)
