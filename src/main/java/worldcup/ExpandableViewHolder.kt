package worldcup

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of an expandable list row (worldcupmodel.ExpandableItem). */
class ExpandableViewHolder(view: View) : RecyclerView.ViewHolder(view)
