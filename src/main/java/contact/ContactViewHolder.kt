package contact

import android.view.View
import com.evdavio.core.bus.Bus
import viewholders.BaseViewHolder

/** The holder of a contact-us channel row: its click posts the channel's contact action on the screen's bus. */
abstract class ContactViewHolder(view: View, val bus: Bus) : BaseViewHolder(view)
