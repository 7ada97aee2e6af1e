package quicklaunch

import android.view.View
import com.evdavio.core.bus.Bus
import viewholders.BaseViewHolder

/** The holder of a quick-launch entry: its click posts the entry's event on the screen's bus. */
abstract class QuickLaunchViewHolder(view: View, val bus: Bus) : BaseViewHolder(view)
