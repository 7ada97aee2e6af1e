package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.virtualsports.VirtualSportsRow
import listeners.VirtualSportItemListener

/**
 * The virtual sports header's races, one title a row, the running race selected; a tap goes to [listener]. Reads
 * [items] as its owner fills it.
 */
class VirtualSportsAdapter(
    private val items: List<Any?>?,
    private val listener: VirtualSportItemListener,
) : RecyclerView.Adapter<VirtualSportsAdapter.RowHolder>() {

    class RowHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = items?.get(position) as VirtualSportsRow
        holder.title.text = row.title
        holder.title.isSelected = row.active
        holder.title.setOnClickListener { listener.onItemClick(row) }
    }
}
