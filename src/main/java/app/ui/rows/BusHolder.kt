package app.ui.rows

import android.view.View
import com.evdavio.core.bus.Bus
import viewholders.BaseViewHolder

/** A list row's holder that posts its rows' clicks on the screen's bus. */
abstract class BusHolder(view: View, @JvmField val bus: Bus) : BaseViewHolder(view)
