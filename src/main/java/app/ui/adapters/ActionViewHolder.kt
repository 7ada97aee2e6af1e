package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.core.bus.Bus

/** A list item whose tap is posted on [bus] as an item click. */
class ActionViewHolder(view: View, val bus: Bus) : RecyclerView.ViewHolder(view)
