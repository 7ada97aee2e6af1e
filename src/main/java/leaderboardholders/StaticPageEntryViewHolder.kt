package leaderboardholders

import android.view.View
import com.evdavio.core.bus.Bus
import viewholders.BaseViewHolder

/** The holder of a static-page entry: its click posts the page's call to action on the screen's bus. */
abstract class StaticPageEntryViewHolder(view: View, val bus: Bus) : BaseViewHolder(view)
