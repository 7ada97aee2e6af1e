package leaderboardholders

import android.view.View
import com.evdavio.core.bus.Bus
import quicklaunch.QuickLaunchViewHolder

/** The holder of a leaderboard quick-launch entry: its click posts the bet builder's opening on [bus]. */
abstract class QuickLaunchEntryViewHolder(view: View, bus: Bus) : QuickLaunchViewHolder(view, bus)
